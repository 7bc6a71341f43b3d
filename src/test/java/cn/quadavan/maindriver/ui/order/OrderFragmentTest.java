package cn.quadavan.maindriver.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import cn.quadavan.maindriver.ui.order.certification.RealNameQRCodeActivity;

/** A trip's passengers (OrderFragment) and the order actions offered there. */
@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest extends ServerTest {

    static void tap(View v) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        v.performClick();
    }

    static ListAdapter orders(MainFragmentManager main) {
        ListView lv = main.getOrderFragment().getView().findViewById(R.id.lvOrderList);
        return ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
    }

    static View order(MainFragmentManager main, int i) {
        return orders(main).getView(i, null, main.getOrderFragment().getView().findViewById(R.id.lvOrderList));
    }

    /** Opens the first trip of the 任务 tab as a driver does: a tap on its body. */
    static MainFragmentManager trip() throws Exception {
        MainFragmentManager main = ArrangeFragmentTest.tasks();
        tap(ArrangeFragmentTest.row(main, 0).findViewById(R.id.llBody));
        await(() -> main.getOrderFragment() != null && main.getOrderFragment().getView() != null
                && orders(main).getCount() == 2);
        return main;
    }

    @Test
    public void aTripShowsItsPassengers() throws Exception {
        MainFragmentManager main = trip();
        assertEquals("广州-清远", ((TextView) main.getOrderFragment().getView().findViewById(R.id.tvTopTitle)).getText().toString());
        assertEquals("乘客5001", ((TextView) order(main, 0).findViewById(R.id.tvPassengerName)).getText().toString());
        assertEquals("待完成", ((TextView) order(main, 1).findViewById(R.id.tvOrderStatus)).getText().toString());
        assertEquals("开始服务", ((TextView) main.getOrderFragment().getView().findViewById(R.id.btnOp)).getText().toString());
    }

    @Test
    public void callingAPassengerIsLoggedWithin48HoursOnly() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        server.store().data().getAsJsonArray("orders").get(0).getAsJsonObject() // a trip of three days ago; the other is seeded
                .addProperty("start_time", System.currentTimeMillis() / 1000 - 3 * 86400);
        MainFragmentManager main = trip();
        ShadowToast.reset();
        tap(order(main, 0).findViewById(R.id.tvPassengerMobile));
        assertEquals("已超过48小时，请勿打扰客人", ShadowToast.getTextOfLatestToast());

        while (shadowOf(main).getNextStartedActivity() != null) ;
        tap(order(main, 1).findViewById(R.id.tvPassengerMobile));
        await(() -> server.store().data().getAsJsonArray("orders").get(1).getAsJsonObject().has("call_time"));
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals("tel:13900005002", call.getDataString());
        assertTrue(!server.store().data().getAsJsonArray("orders").get(0).getAsJsonObject().has("call_time"));
    }

    @Test
    public void realNameCodesOfTheOrderAndOfTheTrip() throws Exception {
        MainFragmentManager main = trip();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        tap(order(main, 0).findViewById(R.id.tvRealNameQRCode));
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RealNameQRCodeActivity.class.getName(), next.getComponent().getClassName());
        RealNameQRCodeActivity qr = Robolectric.buildActivity(RealNameQRCodeActivity.class, next).setup().get();
        RecyclerView rv = qr.findViewById(R.id.rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        click(qr, R.id.tvAllPassenger);
        assertEquals(2, rv.getAdapter().getItemCount());
    }
}
