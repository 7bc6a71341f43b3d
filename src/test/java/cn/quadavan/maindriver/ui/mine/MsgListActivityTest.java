package cn.quadavan.maindriver.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import org.robolectric.shadows.ShadowSystemClock;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.ServerTest;
import cn.quadavan.maindriver.common.MyApplication;
import cn.quadavan.maindriver.ui.order.OrderDetailIntercityActivity;
import com.selsaza.p.core.custom.XListView;

/** The driver's messages, paged; a tap opens what the message's type says. */
@RunWith(RobolectricTestRunner.class)
public class MsgListActivityTest extends ServerTest {

    private static ListAdapter items(MsgListActivity a) {
        return ((HeaderViewListAdapter) ((XListView) a.findViewById(R.id.lvMsgList)).getAdapter()).getWrappedAdapter();
    }

    private static void tap(MsgListActivity a, int i) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        items(a).getView(i, null, a.findViewById(R.id.lvMsgList)).findViewById(R.id.llBody).performClick();
    }

    @Test
    public void messagesArePagedAndOpenWhatTheirTypeSays() throws Exception {
        login();
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.refreshIntercity2Token(null);
        await(() -> !app.getIntercity2Token().isEmpty());
        MsgListActivity list = Robolectric.buildActivity(MsgListActivity.class, new Intent(app, MsgListActivity.class)).setup().get();
        await(() -> items(list).getCount() == 5);
        assertEquals("乘客改了上车点", ((TextView) items(list).getView(0, null, list.findViewById(R.id.lvMsgList)).findViewById(R.id.tvMsgDesc)).getText().toString());
        ((XListView) list.findViewById(R.id.lvMsgList)).startLoadMore();
        await(() -> items(list).getCount() == 6);

        tap(list, 0);
        Intent order = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailIntercityActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("5001", order.getStringExtra("orderId"));

        tap(list, 2);
        await(() -> !server.store().calls("api_arrange_bill/reset_log").isEmpty());
        assertEquals("P20261209B02", server.store().calls("api_arrange_bill/reset_log").get(0).params().get("arrange_code").getAsString());
        tap(list, 3);
        await(() -> !server.store().calls("T:billOrders").isEmpty());
        assertEquals("P20261210A01", server.store().calls("T:billOrders").get(0).params().get("arrange_code").getAsString());
        tap(list, 4);
        await(() -> !server.store().calls("api_driver_order/getLatestOrder").isEmpty());
        assertEquals("5004", server.store().calls("api_driver_order/getLatestOrder").get(0).params().get("order_id").getAsString());

        tap(list, 1);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent bills = sent.get(sent.size() - 1);
        assertEquals("3", bills.getAction());
        assertEquals("我的消息", bills.getStringExtra("fromInterface"));
        assertTrue(list.isFinishing());
    }
}
