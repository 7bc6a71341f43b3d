package cn.quadavan.maindriver.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.ServerTest;

/** The old vehicle check and upkeep records under 我的 (ui/mine/Vehicle*), no menu opens them. */
@RunWith(RobolectricTestRunner.class)
public class VehicleRecordsTest extends ServerTest {

    private static ListAdapter items(android.app.Activity a) {
        return ((HeaderViewListAdapter) ((ListView) a.findViewById(R.id.lvList)).getAdapter()).getWrappedAdapter();
    }

    private static View row(android.app.Activity a, int i) {
        return items(a).getView(i, null, a.findViewById(R.id.lvList));
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void checkRecordsOpenTheirItemsAndAnItsDetail() throws Exception {
        login();
        VehicleCheckListActivity list = Robolectric.buildActivity(VehicleCheckListActivity.class).setup().get();
        await(() -> items(list).getCount() == 1);
        assertEquals("12月例检", text(row(list, 0), R.id.tvPlanName));
        assertEquals("2", text(row(list, 0), R.id.tvDidCheckItemNum));
        row(list, 0).performClick();
        Intent i = shadowOf(list).getNextStartedActivity();
        assertEquals("71", i.getStringExtra("check_record_id"));

        VehicleCheckItemActivity items = Robolectric.buildActivity(VehicleCheckItemActivity.class, i).setup().get();
        await(() -> items.adapter.getCount() == 1);
        assertEquals("待检项（1）", text(items.getWindow().getDecorView(), R.id.tvWaitCheckItem));
        assertEquals("灯光", text(row(items, 0), R.id.tvItemName));
        click(items, R.id.rlDidCheckItem);
        await(() -> items.adapter.getCount() == 2);
        row(items, 1).performClick();

        VehicleCheckItemDetailActivity detail = Robolectric.buildActivity(VehicleCheckItemDetailActivity.class,
                shadowOf(items).getNextStartedActivity()).setup().get();
        assertEquals("建议维修", text(detail.getWindow().getDecorView(), R.id.tvCheckStatus));
        assertEquals("刹车片偏薄", text(detail.getWindow().getDecorView(), R.id.tvRemark));
    }

    @Test
    public void upkeepRecordsListTheDriversCar() throws Exception {
        login();
        VehicleMaintainListActivity a = Robolectric.buildActivity(VehicleMaintainListActivity.class).setup().get();
        await(() -> items(a).getCount() == 1);
        assertEquals("换机油", text(row(a, 0), R.id.tvMaintainName));
        assertEquals("20000公里", text(row(a, 0), R.id.tvMaintainMile));
    }

    @Test
    public void upkeepRecordsOfTheYearOpenTheirDetail() throws Exception {
        login();
        VehicleUpkeepRecordsActivity a = Robolectric.buildActivity(VehicleUpkeepRecordsActivity.class).setup().get();
        ListView xlv = a.findViewById(R.id.xlv);
        ListAdapter rows = ((HeaderViewListAdapter) xlv.getAdapter()).getWrappedAdapter();
        await(() -> rows.getCount() == 1);
        View row = rows.getView(0, null, xlv);
        assertEquals("里程：20000公里", text(row, R.id.tvMileage));
        row.findViewById(R.id.llUpkeepItem).performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        VehicleUpkeepDetailActivity d = Robolectric.buildActivity(VehicleUpkeepDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("已保养", text(d.getWindow().getDecorView(), R.id.tvStatus));
        assertEquals("粤A12345", text(d.getWindow().getDecorView(), R.id.tvPlatNo));
        assertEquals(1, ((android.widget.GridView) d.findViewById(R.id.gv)).getAdapter().getCount());
    }
}
