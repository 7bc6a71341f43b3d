package cn.quadavan.maindriver.ui.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.JsonObject;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Map;

import cn.quadavan.maindriver.MainFragmentManager;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.ServerTest;
import cn.quadavan.maindriver.bean.OrderInfo;
import cn.quadavan.maindriver.lbsapi.trace.DrivingTrace;

/** A bus trip (is_bus=1): the seat map from T:busArrangeOrders, the goods of the station and a goods return; service and report. */
@RunWith(RobolectricTestRunner.class)
public class ArrangeOrdersActivityTest extends ServerTest {

    private static ArrangeOrdersActivity bus() throws Exception {
        MainFragmentManager main = ArrangeFragmentTest.tasks();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        OrderFragmentTest.tap(ArrangeFragmentTest.row(main, 1).findViewById(R.id.llBody));
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ArrangeOrdersActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ArrangeOrdersActivity.class, next).setup().get();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aBusTripShowsItsSeatsAndGoods() throws Exception {
        ArrangeOrdersActivity bus = bus();
        RecyclerView seats = bus.findViewById(R.id.lvOrderList);
        await(() -> seats.getAdapter().getItemCount() == 6);
        List<Map<String, Object>> row0 = (List<Map<String, Object>>) ((com.selsaza.p.core.adapter.RvBindAdapter<?>) seats.getAdapter()).getItemList().get(0);
        assertEquals("1", row0.get(0).get("is_did_sale"));
        assertEquals("0", row0.get(1).get("is_did_sale"));
        assertEquals("1", row0.get(0).get("rowNo"));
        long start = server.store().data().getAsJsonArray("arranges").get(1).getAsJsonObject().getAsJsonArray("stations").get(0).getAsJsonObject().get("lineStartTime").getAsLong();
        assertEquals(new SimpleDateFormat("MM-dd HH:mm").format(new Date(start * 1000)), // 发车时间
                ((TextView) ((ViewGroup) bus.findViewById(R.id.tvArrangeTimeLabel).getParent()).getChildAt(1)).getText().toString());

        click(bus, R.id.llTakeGoods);
        Intent goods = shadowOf(bus).getNextStartedActivity();
        BusTakeGoodsActivity g = Robolectric.buildActivity(BusTakeGoodsActivity.class, goods).setup().get();
        ListView xlv = g.findViewById(R.id.xlv);
        OrderInfo o = (OrderInfo) ((HeaderViewListAdapter) xlv.getAdapter()).getWrappedAdapter().getItem(0);
        assertEquals("D5005", o.getOrderNo());

        ViewGroup row = (ViewGroup) ((HeaderViewListAdapter) xlv.getAdapter()).getWrappedAdapter().getView(0, null, xlv);
        OrderFragmentTest.tap(((ViewGroup) row.findViewById(R.id.llBottom)).getChildAt(4));
        ShadowToast.reset();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("退货申请中", server.store().data().getAsJsonArray("orders").get(4).getAsJsonObject().get("order_return_status_str").getAsString());
    }

    @Test
    public void aBusTripStartsServiceAndReportsItsArrival() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ArrangeOrdersActivity bus = bus();
        DrivingTrace.getInstance().start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        LocationClient.deliver(new BDLocation(23.13, 113.32));
        JsonObject trip = server.store().data().getAsJsonArray("arranges").get(1).getAsJsonObject();

        click(bus, R.id.btnOp);
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        await(() -> trip.get("main_driver_service_status").getAsInt() == 5);
        await(() -> ((TextView) bus.findViewById(R.id.btnOp)).getText().toString().equals("完成服务"));

        click(bus, R.id.btnRerender);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.llHSV) != null);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.llHSV).getParent()).getChildAt(7).performClick();
        await(() -> trip.get("report_time").getAsString().equals("60"));
    }
}
