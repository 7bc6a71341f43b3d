package cn.quadavan.maindriver.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selsaza.p.core.Constants;
import com.selsaza.p.core.adapter.RvBindAdapter;
import com.selsaza.p.dydriver.ui.health_code.UploadHealthCodeActivity;
import com.selsaza.p.dydriver.ui.negotiation.NegotiationActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import cn.quadavan.maindriver.MainFragmentManager;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.ServerTest;
import cn.quadavan.maindriver.ui.appointment.AppointmentOrdersActivity3;
import cn.quadavan.maindriver.ui.order.certification.RealNameQRCodeActivity;

/** A new-system trip (arrange_type 1, from_type 15): its tickets, stations and freights, calling a passenger, shunts, shared order actions, the REST token. */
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

    /** The ticket's row (laid out as on a phone). */
    private static View row(AppointmentOrdersActivity3 a) {
        RecyclerView rv = a.findViewById(R.id.rvOrders);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.getLayoutManager().findViewByPosition(0);
    }

    /** The text beside this label in a row. */
    private static String beside(View row, String label) {
        ArrayList<View> found = new ArrayList<>();
        row.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        ViewGroup line = (ViewGroup) found.get(0).getParent();
        return ((TextView) line.getChildAt(line.indexOfChild(found.get(0)) + 1)).getText().toString();
    }

    /** The ticket's action buttons: 1 print, 2 negotiation, 3 return, 6 real-name codes, 7 passengers. */
    private static View action(AppointmentOrdersActivity3 a, int i) {
        View row = row(a);
        return row == null ? null : ((ViewGroup) row.findViewById(R.id.tvPrint).getParent()).getChildAt(i);
    }

    /** The new-system trip in the store. */
    public static JsonObject trip() {
        return server.store().data().getAsJsonArray("arranges").asList().stream().map(e -> e.getAsJsonObject())
                .filter(t -> t.get("arrange_code").getAsString().equals("N20261211010")).findFirst().get();
    }

    /** The trip back to 待完成: a test finishes its service and the store lives for the class. */
    @Before
    public void tripToDo() {
        trip().addProperty("main_driver_service_status", 0);
        trip().addProperty("driver_confirm_status", "5");
    }

    /** The start shunt shown in the ticket's row. */
    @SuppressWarnings("unchecked")
    private static Object startShunt(AppointmentOrdersActivity3 a) {
        View row = row(a);
        RecyclerView shunts = row == null ? null : row.findViewById(R.id.rv_start_shunt);
        return shunts == null || shunts.getAdapter().getItemCount() == 0 ? null
                : ((RvBindAdapter<Map<String, Object>>) shunts.getAdapter()).getItemList().get(0).get("driverName");
    }

    @Test
    public void theTripOpensWithItsTicketsStationsAndFreights() throws Exception {
        AppointmentOrdersActivity3 a = open();
        assertEquals("2026-12-11 10:00", ((TextView) a.findViewById(R.id.tvDepartureDateTime)).getText().toString());
        assertEquals("张三", beside(row(a), "联系人："));
        assertEquals("¥80.00", beside(row(a), "金额："));
        tab(a, 3);
        await(() -> items(a).getItemCount() == 2);
        assertEquals("珠海", items(a).getItemList().get(1).get("areaName"));
        tab(a, 2);
        await(() -> items(a).getItemCount() == 1 && "F1010001".equals(items(a).getItemList().get(0).get("order_no")));
    }

    @Test
    public void aRefreshThatFindsNoTicketsOrFreightsEmptiesTheirLists() throws Exception {
        AppointmentOrdersActivity3 a = open();
        tab(a, 2);
        await(() -> items(a).getItemCount() == 1);
        JsonArray tickets = server.store().data().getAsJsonArray("newsys_tickets"), freights = server.store().data().getAsJsonArray("newsys_freights");
        JsonArray keptTickets = tickets.deepCopy(), keptFreights = freights.deepCopy();
        try {
            while (!tickets.isEmpty()) tickets.remove(0);
            while (!freights.isEmpty()) freights.remove(0);
            RefreshLayout srl = (RefreshLayout) a.findViewById(R.id.srl);
            srl.autoRefresh();
            await(() -> items(a).getItemCount() == 0);
            shadowOf(Looper.getMainLooper()).idle(); // the refresh finished
            tab(a, 1);
            srl.autoRefresh();
            await(() -> items(a).getItemCount() == 0);
        } finally {
            tickets.addAll(keptTickets);
            freights.addAll(keptFreights);
        }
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
        assertEquals(View.VISIBLE, action(a, 6).getVisibility()); // 实名二维码
        pastLastClick();
        action(a, 6).performClick();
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
    public void aTicketsPassengersShowWithTheirIdPhoneAndStops() throws Exception {
        AppointmentOrdersActivity3 a = open();
        assertEquals(View.VISIBLE, action(a, 7).getVisibility()); // 乘客信息
        pastLastClick();
        action(a, 7).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the pop's rows laid out
        Dialog pop = ShadowDialog.getLatestDialog();
        assertEquals("订单乘客信息", ((TextView) pop.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(withText(pop, "张三 440101********1235").isShown());
        assertTrue(withText(pop, "139****0015").isShown());
        assertTrue(withText(pop, "珠海市香洲区拱北口岸").isShown());
    }

    @Test
    public void aTicketPrintsOpensItsNegotiationAndAppliesForReturn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH, Manifest.permission.ACCESS_FINE_LOCATION);
        AppointmentOrdersActivity3 a = open();
        while (shadowOf(a).getNextStartedActivity() != null) ;
        pastLastClick();
        action(a, 1).performClick();
        await(() -> ShadowDialog.getLatestDialog().isShowing() && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString().equals("请选择需要连接的设备"));

        pastLastClick();
        action(a, 2).performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NegotiationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("30.00", JsonParser.parseString(next.getStringExtra("detail")).getAsJsonObject().get("diff_money").getAsString());

        ShadowToast.reset();
        pastLastClick();
        action(a, 3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("退货申请中", server.store().data().getAsJsonArray("orders").get(5).getAsJsonObject().get("order_return_status_str").getAsString());
        await(() -> action(a, 3) != null && action(a, 3).getVisibility() == View.GONE);
    }

    @Test
    public void theTripsReportServiceAndRenderAccountButtons() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        ArrangeFragmentTest.gps(true);
        AppointmentOrdersActivity3 a = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvReport).getVisibility());
        click(a, R.id.tvReport);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.llHSV) != null);
        assertEquals("拱北车场", ((TextView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.llHSV)).getChildAt(0)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        click(a, R.id.tvService);
        ArrangeFragmentTest.confirm();
        await(() -> trip().get("main_driver_service_status").getAsInt() == 5
                && "完成服务".equals(((TextView) a.findViewById(R.id.tvService)).getText().toString()));
        click(a, R.id.tvService);
        ArrangeFragmentTest.confirm();
        await(() -> a.findViewById(R.id.tvAccount).getVisibility() == View.VISIBLE);
        assertEquals("15", trip().get("driver_confirm_status").getAsString());
        assertEquals(View.GONE, a.findViewById(R.id.tvService).getVisibility());
        assertEquals("报账", ((TextView) a.findViewById(R.id.tvAccount)).getText().toString());

        while (shadowOf(a).getNextStartedActivity() != null) ;
        click(a, R.id.tvAccount);
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RenderAccountActivity2.class.getName(), next.getComponent().getClassName());
        JsonObject bill = JsonParser.parseString(next.getStringExtra("data")).getAsJsonObject();
        assertEquals("N20261211010", bill.get("arrange_code").getAsString());
        assertEquals("广州-珠海城际", bill.get("line_name").getAsString());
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
