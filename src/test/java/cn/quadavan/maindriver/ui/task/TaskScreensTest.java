package cn.quadavan.maindriver.ui.task;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.ServerTest;
import cn.quadavan.maindriver.bean.OrderInfo;

/** The order hand-over screens (ui/task), no menu opens them. */
@RunWith(RobolectricTestRunner.class)
public class TaskScreensTest extends ServerTest {

    @Test
    public void anOrderIsOfferedToAnotherDriver() throws Exception {
        login();
        OrderInfo order = OrderInfo.newInstance(new JSONObject("{\"id\":\"5001\",\"line_name\":\"广州-清远\",\"start_time\":\"1765418400\","
                + "\"direction_type\":\"1\",\"pick_up_type\":\"2\",\"start_address\":\"天河客运站\",\"km_driver_id\":\"1001\","
                + "\"car_park_name\":\"广州东站车场\",\"km_driver_money\":\"25\"}"));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChangeDriverActivity.class).putExtra("order_info", order);
        ChangeDriverActivity a = Robolectric.buildActivity(ChangeDriverActivity.class, i).setup().get();
        assertEquals("天河客运站", ((TextView) a.findViewById(R.id.tvPickUpAddress)).getText().toString());
        assertEquals("广州东站车场", ((TextView) a.findViewById(R.id.tvCarParkName)).getText().toString());
        assertEquals("25元", ((TextView) a.findViewById(R.id.tvPickUpMoney)).getText().toString());
        ListView lv = a.findViewById(R.id.lvDriverList);
        ListAdapter drivers = ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
        await(() -> drivers.getCount() == 1);
        View row = drivers.getView(0, null, lv);
        assertEquals("李师傅", ((TextView) row.findViewById(R.id.tvDriverName)).getText().toString());
        row.findViewById(R.id.btnChangeDriver).performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        JsonArray asked = server.store().data().getAsJsonArray("change_driver_requests");
        await(() -> asked.size() == 1);
        JsonObject o = asked.get(0).getAsJsonObject();
        assertEquals("5001", o.get("order_id").getAsString());
        assertEquals("1002", o.get("to_driver_id").getAsString());
    }
}
