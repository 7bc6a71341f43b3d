package cn.quadavan.maindriver.ui.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selsaza.p.dydriver.ui.negotiation.NegotiationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.quadavan.maindriver.MainFragmentManager;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.ServerTest;

/** The order actions of a trip's passengers: flow driver not come, ferry, negotiation. */
@RunWith(RobolectricTestRunner.class)
public class OrderActionsTest extends ServerTest {

    private static JsonObject stored(String key, int i) {
        return server.store().data().getAsJsonArray(key).get(i).getAsJsonObject();
    }

    private static View action(MainFragmentManager main, int order, int child) {
        return ((ViewGroup) OrderFragmentTest.order(main, order).findViewById(R.id.llBottom)).getChildAt(child);
    }

    @Test
    public void flowDriverNotComeOnceTheWaitIsOver() throws Exception {
        stored("arranges", 0).addProperty("finishServiceTime", System.currentTimeMillis() / 1000);
        stored("arranges", 0).addProperty("waitFlowDriverOutTime", 600);
        stored("orders", 0).addProperty("km_driver_name", "分流司机王");
        MainFragmentManager main = OrderFragmentTest.trip();
        assertEquals(View.GONE, action(main, 1, 5).getVisibility());
        OrderFragmentTest.tap(action(main, 0, 5));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        await(() -> stored("orders", 0).has("flowDriverNotCome"));
        await(() -> OrderFragmentTest.orders(main).getCount() == 2 && action(main, 0, 5).getVisibility() == View.GONE);
    }

    @Test
    public void ferryAsksForThePickUpTypeThenIsSent() throws Exception {
        MainFragmentManager main = OrderFragmentTest.trip();
        assertEquals(View.GONE, OrderFragmentTest.order(main, 0).findViewById(R.id.tvFerry).getVisibility());
        OrderFragmentTest.tap(OrderFragmentTest.order(main, 1).findViewById(R.id.tvFerry));
        Dialog dlg = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        dlg.findViewById(R.id.btnConfirm).performClick();
        assertEquals("请选择接送类型", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) dlg.findViewById(R.id.llPickType)).getChildAt(1).performClick();
        dlg.findViewById(R.id.btnConfirm).performClick();
        await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("27", stored("orders", 1).get("ferry_transfer_type").getAsString());
        assertEquals("1", stored("orders", 1).get("pick_up_type").getAsString());
        await(() -> OrderFragmentTest.orders(main).getCount() == 2 && OrderFragmentTest.order(main, 1).findViewById(R.id.tvFerry).getVisibility() == View.GONE);
    }

    @Test
    public void negotiationOpensTheOrdersDifference() throws Exception {
        MainFragmentManager main = OrderFragmentTest.trip();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        OrderFragmentTest.tap(action(main, 1, 3));
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NegotiationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10.00", JsonParser.parseString(next.getStringExtra("detail")).getAsJsonObject().get("diff_money").getAsString());
    }
}
