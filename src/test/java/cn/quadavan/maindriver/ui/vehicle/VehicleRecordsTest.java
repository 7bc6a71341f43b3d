package cn.quadavan.maindriver.ui.vehicle;

import static cn.quadavan.maindriver.ui.vehicle.VehicleTest.next;
import static cn.quadavan.maindriver.ui.vehicle.VehicleTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.Map;

import com.google.gson.JsonArray;
import com.selsaza.p.dydriver.ui.vehicle.upkeep.UpkeepDetailActivity;
import com.selsaza.p.dydriver.ui.vehicle.upkeep.UpkeepRecordsActivity;
import com.selsaza.p.dydriver.ui.vehicle.violation.ViolationDetailActivity;
import com.selsaza.p.dydriver.ui.vehicle.violation.ViolationsActivity;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.ServerTest;

/** The vehicle's records (A9): checks, repairs, upkeep, violations, from Home's grid. */
@RunWith(RobolectricTestRunner.class)
public class VehicleRecordsTest extends ServerTest {

    static ListAdapter items(ListView lv) {
        return lv.getAdapter() instanceof HeaderViewListAdapter h ? h.getWrappedAdapter() : lv.getAdapter();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static JsonArray records(String key) {
        return server.store().data().getAsJsonArray(key);
    }

    @Test
    public void violationsByMonthAndTheirDetail() throws Exception {
        login();
        records("violations").get(1).getAsJsonObject().addProperty("violation_time", System.currentTimeMillis() / 1000 - 60);
        ViolationsActivity violations = open(ViolationsActivity.class);
        await(() -> "2".equals(text(violations, R.id.tvCount)));
        click(violations, R.id.tvOptions);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertEquals("1", text(violations, R.id.tvCount));
        ListView xlv = violations.findViewById(R.id.xlv);
        View row = items(xlv).getView(0, null, xlv);
        assertEquals("未处理", ((TextView) row.findViewById(R.id.tvStatus)).getText().toString());
        row.findViewById(R.id.llBody).performClick();
        ViolationDetailActivity detail = open(next(violations));
        assertEquals("是", ((TextView) detail.findViewById(R.id.detailRoot).findViewWithTag("_is_overtime")).getText().toString());
    }

    @Test
    public void upkeepByYearAndItsDetail() throws Exception {
        login();
        records("upkeeps").get(0).getAsJsonObject().addProperty("actual_time", System.currentTimeMillis() / 1000);
        records("upkeeps").get(1).getAsJsonObject().addProperty("actual_time", ZonedDateTime.now().minusYears(1).toEpochSecond());
        UpkeepRecordsActivity upkeeps = open(UpkeepRecordsActivity.class);
        ListView xlv = upkeeps.findViewById(R.id.xlv);
        await(() -> items(xlv).getCount() == 1);
        assertEquals("已保养", ((Map<?, ?>) items(xlv).getItem(0)).get("is_maintain_name"));

        click(upkeeps, R.id.llYear);
        ListView years = upkeeps.findViewById(R.id.lv);
        View lastYear = years.getAdapter().getView(1, null, years);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        lastYear.performClick();
        await(() -> items(xlv).getCount() == 1 && "未保养".equals(((Map<?, ?>) items(xlv).getItem(0)).get("is_maintain_name")));
        assertEquals(lastYear.getTag(), text(upkeeps, R.id.tvYear));

        View row = items(xlv).getView(0, null, xlv);
        ((ViewGroup) row).getChildAt(0).performClick();
        UpkeepDetailActivity detail = open(next(upkeeps));
        assertEquals("未保养", text(detail, R.id.tvStatus));
        assertTrue(server.store().calls("T:repair").stream().anyMatch(c -> c.params().get("_op").getAsString().equals("info")));
    }
}
