package cn.quadavan.maindriver.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selsaza.p.core.Constants;
import com.selsaza.p.core.adapter.RvBindAdapter;
import com.selsaza.p.dydriver.ui.health_code.UploadHealthCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import cn.quadavan.maindriver.MainFragmentManager;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.ServerTest;
import cn.quadavan.maindriver.ui.appointment.AppointmentOrdersActivity3;
import cn.quadavan.maindriver.ui.order.certification.RealNameQRCodeActivity;

/** A new-system trip (arrange_type 1, from_type 15, A4): its tickets, stations and freights, calling a passenger, shunts, shared order actions, the REST token. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentOrdersTest extends ServerTest {

    private static AppointmentOrdersActivity3 open() throws Exception {
        AppointmentOrdersActivity3 a = start(ArrangeFragmentTest.tasks());
        await(() -> items(a).getItemCount() == 1 && "S1010001".equals(items(a).getItemList().get(0).get("orderNo")));
        return a;
    }

    private static AppointmentOrdersActivity3 start(MainFragmentManager main) throws Exception {
        await(() -> ArrangeFragmentTest.list(main).getAdapter().getCount() == 3);
        while (shadowOf(main).getNextStartedActivity() != null) ;
        OrderFragmentTest.tap(ArrangeFragmentTest.row(main, 2).findViewById(R.id.llBody));
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AppointmentOrdersActivity3.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AppointmentOrdersActivity3.class, next).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static RvBindAdapter<Map<String, Object>> items(AppointmentOrdersActivity3 a) {
        return (RvBindAdapter<Map<String, Object>>) ((RecyclerView) a.findViewById(R.id.rvOrders)).getAdapter();
    }

    private static void tab(AppointmentOrdersActivity3 a, int id) {
        Map<String, Object> t = new HashMap<>();
        t.put("tabId", id);
        pastLastClick();
        a.onItemClick(null, t, 1);
    }

    /** The start shunt shown in the ticket's row (laid out as on a phone). */
    @SuppressWarnings("unchecked")
    private static Object startShunt(AppointmentOrdersActivity3 a) {
        RecyclerView rv = a.findViewById(R.id.rvOrders);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        View row = rv.getLayoutManager().findViewByPosition(0);
        RecyclerView shunts = row == null ? null : row.findViewById(R.id.rv_start_shunt);
        return shunts == null || shunts.getAdapter().getItemCount() == 0 ? null
                : ((RvBindAdapter<Map<String, Object>>) shunts.getAdapter()).getItemList().get(0).get("driverName");
    }

    @Test
    public void theTripOpensWithItsTicketsStationsAndFreights() throws Exception {
        AppointmentOrdersActivity3 a = open();
        tab(a, 3);
        await(() -> items(a).getItemCount() == 2);
        assertEquals("珠海", items(a).getItemList().get(1).get("areaName"));
        tab(a, 2);
        await(() -> items(a).getItemCount() == 1 && "F1010001".equals(items(a).getItemList().get(0).get("order_no")));
    }

    @Test
    public void callNavigateAndTheMainDriverTakesAShuntOver() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        AppointmentOrdersActivity3 a = open();
        pastLastClick();
        a.onItemClick(null, items(a).getItemList().get(0), 11);
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("tel:13900000011", shadowOf(a).getNextStartedActivity().getDataString());
        Map<String, Object> start = new HashMap<>(Map.of("lat", "23.13", "lng", "113.26", "address", "广州市越秀区解放北路1号"));
        pastLastClick();
        a.onItemClick(null, start, 12);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());

        await(() -> "粤A12345  王师傅".equals(startShunt(a)));
        pastLastClick();
        a.onItemClick(null, items(a).getItemList().get(0), 65);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        JsonObject shunt = server.store().data().getAsJsonArray("newsys_shunts").get(0).getAsJsonObject();
        await(() -> shunt.get("howToRide").getAsInt() == 2);
        await(() -> "主线接".equals(startShunt(a)));
    }

    @Test
    public void orderActionsOfTheOrdinaryTripWorkFromTheNewSystemTrip() throws Exception {
        AppointmentOrdersActivity3 a = open();
        while (shadowOf(a).getNextStartedActivity() != null) ;
        click(a, R.id.fivTopRight);
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(UploadHealthCodeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        pastLastClick();
        a.onItemClick(null, items(a).getItemList().get(0), 68);
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(RealNameQRCodeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("N20261211010", server.store().calls("T:realNameQRCodes").get(0).params().get("arrange_code").getAsString());

        pastLastClick();
        a.onItemClick(null, items(a).getItemList().get(0), 61);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        await(() -> "1".equals(items(a).getItemList().get(0).get("flowDriverNotCome")));
        assertEquals("1", server.store().data().getAsJsonArray("orders").get(5).getAsJsonObject().get("flowDriverNotCome").getAsString());
    }

    @Test
    public void theTokenIsRefreshedOnItsIntervalAndAStaleOneIsRefused() throws Exception {
        MainFragmentManager main = ArrangeFragmentTest.tasks();
        int fetched = server.store().calls("T:intercity2Token").size();
        assertTrue(fetched > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        await(() -> server.store().calls("T:intercity2Token").size() > fetched);

        RuntimeEnvironment.getApplication().getSharedPreferences(Constants.SYSTEM_INI_FILE_NAME, 0).edit().putString("intercity2Token", "stale").commit();
        ShadowToast.reset();
        start(main);
        await(() -> "authorization 无效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
