package cn.quadavan.maindriver.ui.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.quadavan.maindriver.MainFragmentManager;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.ServerTest;

/** Contact passengers: from the order's details; the "can't reach you" notice. */
@RunWith(RobolectricTestRunner.class)
public class ContactPassengerActivityTest extends ServerTest {

    @Test
    public void cannotReachNoticeIsSentToThePassenger() throws Exception {
        JsonObject order = server.store().data().getAsJsonArray("orders").get(0).getAsJsonObject();
        order.addProperty("start_time", System.currentTimeMillis() / 1000);
        MainFragmentManager main = OrderFragmentTest.trip();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        OrderFragmentTest.tap(((ViewGroup) OrderFragmentTest.order(main, 0)).getChildAt(0));
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        OrderDetailsActivity d = Robolectric.buildActivity(OrderDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        click(d, R.id.fivContactPassenger);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        Intent next = shadowOf(d).getNextStartedActivity();
        ContactPassengerActivity c = Robolectric.buildActivity(ContactPassengerActivity.class, next).setup().get();
        assertEquals(1, ((ListView) c.findViewById(R.id.lv)).getAdapter().getCount());

        click(c, R.id.tvSendMsg);
        type(ShadowDialog.getLatestDialog().findViewById(R.id.etDriverMobile), "13800000001");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        await(() -> order.has("cannot_contact_notice"));
        assertEquals("13800000001", order.get("cannot_contact_notice").getAsString());
        await(() -> ((TextView) c.findViewById(R.id.tvSendMsg)).getText().toString().equals("发送成功"));
    }

    private static void type(android.view.View v, String text) {
        ((TextView) v).setText(text);
    }
}
