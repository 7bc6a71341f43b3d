package cn.quadavan.maindriver.ui.appointment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selsaza.p.core.adapter.RvBindAdapter;
import com.selsaza.p.core.ui.TopBarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.ServerTest;
import cn.quadavan.maindriver.ui.order.ArrangeFragmentTest;
import cn.quadavan.maindriver.ui.order.AppointmentOrdersTest;

/** The older screens of a new-system trip's orders, which nothing starts; started as the 任务 list starts the newest (extra "data": the trip). */
@RunWith(RobolectricTestRunner.class)
public class OlderAppointmentScreensTest extends ServerTest {

    private static <T extends Activity> T start(Class<T> screen) throws Exception {
        login();
        String trip = AppointmentOrdersTest.trip().toString();
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("data", trip)).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static RvBindAdapter<Map<String, Object>> items(Activity a) {
        return (RvBindAdapter<Map<String, Object>>) ((RecyclerView) a.findViewById(R.id.rvOrders)).getAdapter();
    }

    private static void tab(TopBarActivity a, int id) {
        Map<String, Object> t = new HashMap<>();
        t.put("tabId", id);
        pastLastClick();
        a.onItemClick(null, t, 1);
    }

    @Test
    public void firstScreenShowsTheTripsPassengersThenItsTickets() throws Exception {
        AppointmentOrdersActivity a = start(AppointmentOrdersActivity.class);
        await(() -> items(a).getItemCount() == 2);
        assertEquals("李四", items(a).getItemList().get(1).get("passengerName"));
        assertEquals("13900000011", items(a).getItemList().get(1).get("passengerMobile"));
        tab(a, 2);
        assertEquals("S1010001", items(a).getItemList().get(0).get("orderNo"));
    }

    @Test
    public void secondScreenShowsThePassengersAndFetchesTheTicketsForTheirTab() throws Exception {
        AppointmentOrdersActivity2 a = start(AppointmentOrdersActivity2.class);
        await(() -> items(a).getItemCount() == 2 && "广州东站车场".equals(a.getDetailMap().get("start_park_name")));
        assertEquals("广州市越秀区解放北路1号", items(a).getItemList().get(0).get("startAddress"));
        await(() -> a.findViewById(R.id.fivTopRight).getVisibility() == android.view.View.VISIBLE);
        tab(a, 2);
        await(() -> items(a).getItemCount() == 1 && "S1010001".equals(items(a).getItemList().get(0).get("orderNo")));
    }

    @Test
    public void secondScreenStartsServiceAndItsButtonTurnsToFinish() throws Exception {
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        ArrangeFragmentTest.gps(true);
        AppointmentOrdersTest.trip().addProperty("main_driver_service_status", 0);
        AppointmentOrdersActivity2 a = start(AppointmentOrdersActivity2.class);
        await(() -> "开始服务".equals(((TextView) a.findViewById(R.id.tvService)).getText().toString()));
        click(a, R.id.tvService);
        ArrangeFragmentTest.confirm();
        await(() -> AppointmentOrdersTest.trip().get("main_driver_service_status").getAsInt() == 5
                && "完成服务".equals(((TextView) a.findViewById(R.id.tvService)).getText().toString()));
    }
}
