package cn.quadavan.maindriver.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.quadavan.maindriver.MainFragmentManager;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.ServerTest;
import cn.quadavan.maindriver.bean.ArrangeInfo;
import cn.quadavan.maindriver.common.MyApplication;
import cn.quadavan.maindriver.http.HttpTask;
import cn.quadavan.maindriver.ui.order.presenter.ArrangePresenter;

/** 报账: reporting a trip's takings, the report history and the re-report after a reset. */
@RunWith(RobolectricTestRunner.class)
public class RenderAccountTest extends ServerTest {

    /** A fresh store for each test: the tests change it. */
    @Before
    public void freshServer() throws Exception {
        stopServer();
        startServer();
    }

    static JsonObject find(String key, String field, String value) {
        for (JsonElement e : server.store().data().getAsJsonArray(key)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    static ArrangeInfo trip(String code) {
        return ArrangeInfo.newInstance(find("arranges", "arrange_code", code).toString());
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** The next intent that starts this activity type (other starts, e.g. settings pages, are passed over). */
    static Intent started(Activity from, Class<?> type) throws Exception {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /** The main screen after driver 1001's login, a second after the login click (its home tab click is no double click). */
    static MainFragmentManager main() throws Exception {
        Intent intent = login();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        return Robolectric.buildActivity(MainFragmentManager.class, intent).setup().get();
    }

    /** The last SweetAlertDialog shown. */
    static SweetAlertDialog sweet() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof SweetAlertDialog d) return d;
        }
        return null;
    }

    static void tap(View v) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
    }

    /** The 报账 screen of a trip, opened from the main screen as the trip list opens it. */
    private static RenderAccountActivity2 report(MainFragmentManager main, String code) throws Exception {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        new ArrangePresenter(main).goToRenderAccount(trip(code), null, null, 0);
        return next(main, RenderAccountActivity2.class);
    }

    /** The amount fields of the report's items, in screen order. */
    private static List<EditText> amounts(View root) {
        List<EditText> out = new ArrayList<>();
        if (root.getId() == R.id.etAmount) out.add((EditText) root);
        if (root instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(amounts(g.getChildAt(i)));
        }
        return out;
    }

    /** Submits the report: 确定, then 提交 in the confirm dialog; answers the app's answer dialog. */
    private static SweetAlertDialog submit(RenderAccountActivity2 act) throws Exception {
        int before = server.store().calls("api_arrange_bill/create").size();
        click(act, R.id.btnConfirm);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        await(() -> server.store().calls("api_arrange_bill/create").size() > before && sweet() != null && sweet().isShowing());
        return sweet();
    }

    @Test
    public void matchingReportMakesABillAndOpensTheBillsTab() throws Exception {
        MainFragmentManager main = main();
        RenderAccountActivity2 act = report(main, "P20261210A01");
        List<EditText> fields = amounts(act.findViewById(R.id.llContainer));
        assertEquals(4, fields.size());
        assertEquals("60.00", fields.get(0).getText().toString());
        fields.get(1).setText("100");
        fields.get(2).setText("15");
        fields.get(3).setText("20");
        View seats = (View) fields.get(0).getParent().getParent().getParent().getParent();
        assertEquals("60.00", ((TextView) seats.findViewById(R.id.tvAmount0)).getText().toString());
        assertEquals("100.00", ((TextView) seats.findViewById(R.id.tvAmount1)).getText().toString());

        SweetAlertDialog answer = submit(act);
        assertEquals(15, find("arrange_bills", "arrange_code", "P20261210A01").get("bill_status").getAsInt());
        JsonObject bill = find("bills", "arrange_code", "P20261210A01");
        assertEquals("135.00", bill.get("should_pay_money").getAsString());
        tap(answer.findViewById(R.id.confirm_button));
        await(act::isFinishing);
        await(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BillFragment && f.isVisible()
                && ((BillFragment) f).billList.stream().anyMatch(b -> b.getId().equals(bill.get("id").getAsString()))));
        BillFragment bills = (BillFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof BillFragment).findFirst().get();
        int i = bills.billList.stream().map(b -> b.getId()).toList().indexOf(bill.get("id").getAsString());
        View row = bills.adapter.getView(i, null, bills.getView().findViewById(R.id.lvBillList));
        assertEquals("陈会计", ((TextView) row.findViewById(R.id.tvFinanceUserName)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tvOrderNo)).getText().toString().matches("B\\d{11}"));
        assertEquals(List.of("1", "¥60.00", "2", "¥115.00", "1", "¥20.00", "¥135.00"), java.util.stream.IntStream.of(R.id.tvTotalWxPayOrderNum, R.id.tvTotalWxPayMoney,
                R.id.tvCashPayOrderNum, R.id.tvTotalCashMoney, R.id.tvTotalGoodsOrderNum, R.id.tvTotalGoodsOrderMoney, R.id.tvShouldPayMoney)
                .mapToObj(id -> ((TextView) row.findViewById(id)).getText().toString()).toList());
        assertEquals("¥15.00", ((TextView) ((ViewGroup) row.findViewById(R.id.alCashPayOrder)).getChildAt(1)).getText().toString());
        tap(((ViewGroup) row.findViewById(R.id.alGoodsOrder)).getChildAt(0));
        View order = next(main, OrderDetailsActivity.class).getWindow().getDecorView();
        assertEquals(List.of("O20261210004", "文件", "¥20.00"), java.util.stream.IntStream.of(R.id.tvOrderNo, R.id.tvOrderName, R.id.tvPayMoney)
                .mapToObj(id -> ((TextView) order.findViewById(id)).getText().toString()).toList());
    }

    @Test
    public void itemAddedByHandIsListedAndSummed() throws Exception {
        RenderAccountActivity2 act = report(main(), "P20261209B02");
        View supplements = ((ViewGroup) act.findViewById(R.id.llContainer)).getChildAt(1);
        tap(supplements.findViewById(R.id.btnAdd));
        Dialog dlg = ShadowDialog.getLatestDialog();
        tap(withText(dlg, "行李差价"));
        ((EditText) dlg.findViewById(R.id.etAmount)).setText("12.5");
        tap(withText(dlg, "确认"));
        assertFalse(dlg.isShowing());
        assertEquals(1, amounts(supplements).size());
        assertEquals("12.50", ((TextView) supplements.findViewById(R.id.tvAmount1)).getText().toString());
        assertTrue(((TextView) supplements.findViewById(R.id.tvName)).getText().toString().startsWith("行李差价"));
    }

    @Test
    public void busReportGoesBackToTheTripWithGoToBills() throws Exception {
        MainFragmentManager main = main();
        new ArrangePresenter(main).goToRenderAccount(trip("P20261210E05"), null, null, 1);
        RenderAccountActivity2 act = next(main, RenderAccountActivity2.class);
        tap(((ViewGroup) act.findViewById(R.id.llContainer)).getChildAt(0).findViewById(R.id.btnAdd));
        assertTrue(withText(ShadowDialog.getLatestDialog(), "6D").isShown()); // the 18-seat map, its reported seat 1A locked
        assertFalse(withText(ShadowDialog.getLatestDialog(), "1A").isClickable());
        ShadowDialog.getLatestDialog().dismiss();
        amounts(act.findViewById(R.id.llContainer)).get(0).setText("40");
        tap(submit(act).findViewById(R.id.confirm_button));
        await(act::isFinishing);
        assertEquals(-1, shadowOf(act).getResultCode());
        assertEquals("去交钱", shadowOf(act).getResultIntent().getStringExtra("next"));
    }

    @Test
    public void busSeatOrderIsReportedByTappingSeats() throws Exception {
        RenderAccountActivity2 act = report(main(), "A20261211002");
        tap(((ViewGroup) act.findViewById(R.id.llContainer)).getChildAt(0).findViewById(R.id.btnAdd));
        Dialog dlg = ShadowDialog.getLatestDialog();
        assertFalse(withText(dlg, "1A").isClickable());
        tap(withText(dlg, "2A"));
        tap(withText(dlg, "2B"));
        ((EditText) dlg.findViewById(R.id.etAmount)).setText("120");
        tap(withText(dlg, "确认"));
        submit(act);
        JsonArray reported = find("bill_reports", "arrange_code", "A20261211002").getAsJsonObject("bill_data").getAsJsonArray("ticket");
        assertEquals(Set.of("2A", "2B"), Set.of(reported.get(1).getAsJsonObject().get("name").getAsString().split(" ")));
        assertEquals(15, find("arrange_bills", "arrange_code", "A20261211002").get("bill_status").getAsInt());
    }

    @Test
    public void reportNotMatchingTheStoreStaysToBeCorrected() throws Exception {
        RenderAccountActivity2 act = report(main(), "P20261209B02");
        amounts(act.findViewById(R.id.llContainer)).get(0).setText("40");
        int bills = server.store().data().getAsJsonArray("bills").size();
        tap(submit(act).findViewById(R.id.confirm_button));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(act.isFinishing());
        assertEquals(5, find("arrange_bills", "arrange_code", "P20261209B02").get("bill_status").getAsInt());
        assertEquals(bills, server.store().data().getAsJsonArray("bills").size());
    }

    @Test
    public void emptyAmountIsStoppedWithTheAppsMessage() throws Exception {
        RenderAccountActivity2 act = report(main(), "P20261209B02");
        int calls = server.store().calls("api_arrange_bill/create").size();
        ShadowToast.reset();
        click(act, R.id.btnConfirm);
        assertEquals("座位订单： 后左 对账金额为空", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, server.store().calls("api_arrange_bill/create").size());
    }

    @Test
    public void historyListsTheReportsAndOpensOneReadOnly() throws Exception {
        MainFragmentManager main = main();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        new ArrangePresenter(main).goToAccountRecords(trip("P20261209B02"));
        AccountRecordsActivity records = next(main, AccountRecordsActivity.class);
        ListView list = records.findViewById(R.id.xlv);
        await(() -> list.getAdapter().getCount() > 2);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("提交时间：2026-12-09 20:15", ((TextView) row.findViewById(R.id.tv)).getText().toString());
        assertEquals("不符", ((TextView) row.findViewById(R.id.tvBillStatus)).getText().toString());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        list.performItemClick(row, 1, 0);
        RenderAccountActivity2 detail = next(records, RenderAccountActivity2.class);
        assertEquals("报账详情", detail.getTopBarTitle());
        assertEquals("后左座位少报10元", ((TextView) detail.findViewById(R.id.tvContent)).getText().toString());
        assertEquals("40.00", amounts(detail.findViewById(R.id.llContainer)).get(0).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.llBottom).getVisibility());
    }

    /** The reset_log answer, fetched as the message 10016 handler fetches it before it opens 重新报账. */
    private static JsonElement resetLog(Activity act, String code) throws Exception {
        Map<String, String> m = ((MyApplication) act.getApplicationContext()).getReqParams();
        m.put("arrange_code", code);
        m.put("_do", "api_arrange_bill");
        m.put("_op", "reset_log");
        JsonElement[] data = new JsonElement[1];
        HttpTask.launchGet(act, m, (res, err) -> data[0] = res.get("data"));
        await(() -> data[0] != null);
        return data[0];
    }

    @Test
    public void resetReportShowsTheReasonAndReportsAgain() throws Exception {
        MainFragmentManager main = main();
        JsonObject reset = find("arrange_bills", "arrange_code", "P20261209B02").getAsJsonObject("reset");
        Intent intent = new Intent(main, RerenderAccountActivity.class).putExtra("msgData", "" + resetLog(main, "P20261209B02"));
        RerenderAccountActivity act = Robolectric.buildActivity(RerenderAccountActivity.class, intent).setup().get();
        assertEquals(reset.get("content").getAsString(), ((TextView) act.findViewById(R.id.tvContent)).getText().toString());
        assertEquals(1, ((android.widget.GridView) act.findViewById(R.id.gv)).getAdapter().getCount());
        click(act, R.id.btnRerender);
        RenderAccountActivity2 again = next(act, RenderAccountActivity2.class);
        assertEquals(1, amounts(again.findViewById(R.id.llContainer)).size());
        assertTrue(act.isFinishing());
    }
}
