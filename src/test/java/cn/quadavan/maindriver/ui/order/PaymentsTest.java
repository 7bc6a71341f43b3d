package cn.quadavan.maindriver.ui.order;

import static cn.quadavan.maindriver.ui.order.RenderAccountTest.find;
import static cn.quadavan.maindriver.ui.order.RenderAccountTest.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.quadavan.maindriver.MainFragmentManager;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.ServerTest;
import cn.quadavan.maindriver.ui.group_num.GroupNumFeeActivity;
import cn.quadavan.maindriver.wxapi.WXPayEntryActivity;
import com.selsaza.p.dydriver.presenter.DriverPresenter;
import com.selsaza.p.dydriver.ui.negotiation.NegotiationActivity;

/** The ticket-change difference and the company phone fee. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest extends ServerTest {

    /** A fresh store for each test: the tests change it. */
    @Before
    public void freshServer() throws Exception {
        stopServer();
        startServer();
    }

    @Test
    public void ticketChangeDifferenceIsPaidByWeChatAndStaysUnpaid() throws Exception {
        MainFragmentManager main = RenderAccountTest.main();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        JsonObject order = new JsonObject();
        order.addProperty("order_id", "6101");
        order.addProperty("order_no", "D20261210001");
        new DriverPresenter(main).orderNegotiation(order);
        NegotiationActivity act = next(main, NegotiationActivity.class);
        click(act, R.id.tvPay);
        Intent pay = RenderAccountTest.started(act, WXPayEntryActivity.class);
        assertEquals("25.00", JsonParser.parseString(pay.getStringExtra("data")).getAsJsonObject().get("total_fee").getAsString());
        ShadowToast.reset();
        Robolectric.buildActivity(WXPayEntryActivity.class, pay).setup();
        assertEquals("支付失败，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals(0, find("negotiations", "order_id", "6101").get("is_pay").getAsInt());
    }

    @Test
    public void companyPhoneFeeShowsTheMonthsAndPaysByWeChatUnpaid() throws Exception {
        MainFragmentManager main = RenderAccountTest.main();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        GridView gv = main.findViewById(R.id.gv);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        gv.performItemClick(null, 15, 15);
        GroupNumFeeActivity fee = next(main, GroupNumFeeActivity.class);
        assertEquals("姓名：张师傅", ((TextView) fee.findViewById(R.id.tvName)).getText().toString());
        assertEquals("13800000001", ((TextView) fee.findViewById(R.id.tvMobile)).getText().toString());
        assertEquals(View.VISIBLE, fee.findViewById(R.id.llColumn2).getVisibility());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        fee.findViewById(R.id.llColumn1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(fee, R.id.tvConfirm);
        Intent pay = RenderAccountTest.started(fee, WXPayEntryActivity.class);
        assertEquals("30.00", JsonParser.parseString(pay.getStringExtra("data")).getAsJsonObject().get("total_fee").getAsString());
        ShadowToast.reset();
        Robolectric.buildActivity(WXPayEntryActivity.class, pay).setup();
        assertEquals("支付失败，请重试", ShadowToast.getTextOfLatestToast());
        JsonObject month = find("company_mobile_fees", "driver_id", "1001").getAsJsonArray("record_info").get(1).getAsJsonObject();
        assertEquals(0, month.get("pay_status").getAsInt());
    }
}
