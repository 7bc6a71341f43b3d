package cn.quadavan.maindriver.ui.order;

import static cn.quadavan.maindriver.ui.order.RenderAccountTest.find;
import static cn.quadavan.maindriver.ui.order.RenderAccountTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selsaza.p.dycom.util.DateUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.quadavan.maindriver.MainFragmentManager;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.ServerTest;
import cn.quadavan.maindriver.bean.OrderInfo;
import cn.quadavan.maindriver.common.MyApplication;
import cn.quadavan.maindriver.wxapi.WXPayEntryActivity;
import standin.Bills;

/** 交钱: the bills to pay in and paying them by WeChat. */
@RunWith(RobolectricTestRunner.class)
public class BillFragmentTest extends ServerTest {

    /** A fresh store for each test: the tests change it. */
    @Before
    public void freshServer() throws Exception {
        stopServer();
        startServer();
    }

    private MainFragmentManager main;

    private BillFragment bills() throws Exception {
        main = RenderAccountTest.main();
        click(main, R.id.vBillTab);
        shadowOf(Looper.getMainLooper()).idle();
        BillFragment f = (BillFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof BillFragment).findFirst().orElseThrow();
        await(() -> !f.billList.isEmpty());
        return f;
    }

    private static List<String> ids(BillFragment f) {
        return f.billList.stream().map(b -> b.getId()).toList();
    }

    private static View row(BillFragment f, int i) {
        return f.adapter.getView(i, null, f.getView().findViewById(R.id.lvBillList));
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Pays the first unpaid bill by WeChat; answers the intent that opens WeChat pay. */
    private Intent pay(BillFragment f) throws Exception {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        tap(row(f, 0).findViewById(R.id.btnPay));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirmPay));
        return RenderAccountTest.started(main, WXPayEntryActivity.class);
    }

    @Test
    public void tabsListTheDriversUnpaidAndPaidBills() throws Exception {
        BillFragment f = bills();
        assertEquals(List.of("9001"), ids(f));
        View unpaid = row(f, 0);
        assertEquals("¥120.00", text(unpaid, R.id.tvShouldPayMoney));
        assertEquals("广州-深圳", text(unpaid, R.id.tvLineGroupName));
        assertEquals("陈会计", text(unpaid, R.id.tvFinanceUserName));
        assertEquals("13600000001", text(unpaid, R.id.tvFinanceUserMobile));
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.llPay).getVisibility());
        tap(f.getView().findViewById(R.id.rlTab1));
        await(() -> ids(f).equals(List.of("9000")));
        View paid = row(f, 0);
        assertEquals("¥45.00", text(paid, R.id.tvActualPayMoney));
        assertEquals("¥45.00", ((TextView) ((ViewGroup) paid.findViewById(R.id.alCashPayOrder)).getChildAt(0)).getText().toString());
        assertEquals(View.GONE, paid.findViewById(R.id.llPay).getVisibility());
    }

    @Test
    public void billsOrderOpensTheOrderDetails() throws Exception {
        BillFragment f = bills();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        tap(((ViewGroup) row(f, 0).findViewById(R.id.alCashPayOrder)).getChildAt(0));
        Intent intent = RenderAccountTest.started(main, OrderDetailsActivity.class);
        assertEquals("O20261208002", ((OrderInfo) intent.getSerializableExtra("order_obj")).getOrderNo());
        View order = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get().getWindow().getDecorView();
        assertEquals("O20261208002", text(order, R.id.tvOrderNo));
        assertEquals("已完成", text(order, R.id.tvOrderStatus));
        assertEquals("广州-深圳", text(order, R.id.tvLine));
        assertEquals("2座 中左 中右", text(order, R.id.tvSeatName));
        assertEquals(DateUtil.getDateStringForTime(find("bill_orders", "id", "6002").get("create_time").getAsString(), "yy年MM月dd日 HH:mm"),
                text(order, R.id.tvCreateTime));
    }

    @Test
    public void moreBillsLoadPageByPage() throws Exception {
        JsonArray bills = server.store().data().getAsJsonArray("bills");
        for (int i = 0; i < 10; i++) {
            JsonObject b = find("bills", "id", "9001").deepCopy();
            b.addProperty("id", "95" + i);
            bills.add(b);
        }
        BillFragment f = bills();
        assertEquals(10, f.billList.size());
        f.onLoadMore(null);
        await(() -> f.billList.size() == 11);
        assertEquals("959", ids(f).get(10));
    }

    @Test
    public void weChatPayAnswersUnpaidAndTheBillStaysUnpaid() throws Exception {
        BillFragment f = bills();
        Intent intent = pay(f);
        assertEquals("120.00", JsonParser.parseString(intent.getStringExtra("data")).getAsJsonObject().get("total_fee").getAsString());
        Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
        assertEquals("支付失败", RenderAccountTest.sweet().getTitleText());
        assertEquals(0, find("bills", "id", "9001").get("is_pay").getAsInt());
    }

    @Test
    public void paymentMadeByTheTestShowsTheBillPaid() throws Exception {
        BillFragment f = bills();
        String prepay = JsonParser.parseString(pay(f).getStringExtra("data")).getAsJsonObject().get("prepayid").getAsString();
        Bills.wxPaid(server.store(), prepay);
        ((MyApplication) RuntimeEnvironment.getApplication()).getPayProc().paySuccess("");
        SweetAlertDialog done = RenderAccountTest.sweet();
        assertEquals("支付成功", done.getTitleText());
        tap(done.findViewById(R.id.confirm_button));
        await(() -> f.billList.isEmpty() && f.tvNoResult.getVisibility() == View.VISIBLE);
        tap(f.getView().findViewById(R.id.rlTab1));
        await(() -> ids(f).contains("9001"));
        assertEquals("已付款", text(row(f, ids(f).indexOf("9001")), R.id.tvPayStatus));
    }
}
