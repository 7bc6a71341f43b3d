package cn.quadavan.maindriver.ui.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import cn.quadavan.maindriver.MainFragmentManager;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.ServerTest;
import cn.quadavan.maindriver.bean.OrderInfo;

/** A bus trip (is_bus=1): the seat map from T:busArrangeOrders, the goods of the station and a goods return. */
@RunWith(RobolectricTestRunner.class)
public class ArrangeOrdersActivityTest extends ServerTest {

    @Test
    @SuppressWarnings("unchecked")
    public void aBusTripShowsItsSeatsAndGoods() throws Exception {
        MainFragmentManager main = ArrangeFragmentTest.tasks();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        OrderFragmentTest.tap(ArrangeFragmentTest.row(main, 1).findViewById(R.id.llBody));
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ArrangeOrdersActivity.class.getName(), next.getComponent().getClassName());
        ArrangeOrdersActivity bus = Robolectric.buildActivity(ArrangeOrdersActivity.class, next).setup().get();
        RecyclerView seats = bus.findViewById(R.id.lvOrderList);
        await(() -> seats.getAdapter().getItemCount() == 2);
        List<Map<String, Object>> row0 = (List<Map<String, Object>>) ((com.selsaza.p.core.adapter.RvBindAdapter<?>) seats.getAdapter()).getItemList().get(0);
        assertEquals("1", row0.get(0).get("is_did_sale"));
        assertEquals("0", row0.get(1).get("is_did_sale"));

        click(bus, R.id.llTakeGoods);
        Intent goods = shadowOf(bus).getNextStartedActivity();
        BusTakeGoodsActivity g = Robolectric.buildActivity(BusTakeGoodsActivity.class, goods).setup().get();
        ListView xlv = g.findViewById(R.id.xlv);
        OrderInfo o = (OrderInfo) ((HeaderViewListAdapter) xlv.getAdapter()).getWrappedAdapter().getItem(0);
        assertEquals("D5005", o.getOrderNo());

        ViewGroup row = (ViewGroup) ((HeaderViewListAdapter) xlv.getAdapter()).getWrappedAdapter().getView(0, null, xlv);
        OrderFragmentTest.tap(row.getChildAt(20));
        ShadowToast.reset();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("退货申请中", server.store().data().getAsJsonArray("orders").get(4).getAsJsonObject().get("order_return_status_str").getAsString());
    }
}
