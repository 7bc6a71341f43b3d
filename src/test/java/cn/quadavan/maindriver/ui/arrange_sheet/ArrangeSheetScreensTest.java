package cn.quadavan.maindriver.ui.arrange_sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.ServerTest;

/** The shift schedule's screens (ui/arrange_sheet), no menu opens them. */
@RunWith(RobolectricTestRunner.class)
public class ArrangeSheetScreensTest extends ServerTest {

    @Test
    public void theScheduleShowsMyShiftAndTheOthersAndOpensTheMistakeReport() throws Exception {
        login();
        ArrangeSheetActivity a = Robolectric.buildActivity(ArrangeSheetActivity.class).setup().get();
        ViewGroup my = a.findViewById(R.id.llMyArranges);
        await(() -> my.getChildCount() == 1);
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rvGroups)).getAdapter().getItemCount());
        View report = ((ViewGroup) my.getChildAt(0)).getChildAt(3);
        assertEquals("报错", ((TextView) report).getText().toString());
        report.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(ArrangeMistakeActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("81", JsonParser.parseString(i.getStringExtra("detail")).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void aSwapOfMyShiftForAnothersIsAppliedForWithTheCode() throws Exception {
        login();
        ArrangeSheetActivity a = Robolectric.buildActivity(ArrangeSheetActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rvGroups);
        await(() -> rv.getAdapter().getItemCount() == 2);
        RecyclerView.ViewHolder other = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(1));
        rv.getAdapter().bindViewHolder(other, 1);
        ((ViewGroup) other.itemView).getChildAt(6).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog pop = ShadowDialog.getLatestDialog();
        ListView mine = pop.findViewById(R.id.lv);
        mine.getAdapter().getView(0, null, mine).performClick();
        editText(pop.getWindow().getDecorView()).setText("12345");
        shadowOf(Looper.getMainLooper()).idle();
        pop.findViewById(R.id.tvSubmit).performClick();
        JsonArray swaps = server.store().data().getAsJsonArray("arrange_swaps");
        await(() -> swaps.size() == 1);
        assertEquals("81", swaps.get(0).getAsJsonObject().get("origin_id").getAsString());
        assertEquals("82", swaps.get(0).getAsJsonObject().get("target_id").getAsString());
    }

    @Test
    public void aMistakeOnAShiftIsReportedWithItsLabelAndReason() throws Exception {
        login();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ArrangeMistakeActivity.class)
                .putExtra("detail", "{\"id\":\"81\",\"line_group_name\":\"广清线\"}");
        ArrangeMistakeActivity a = Robolectric.buildActivity(ArrangeMistakeActivity.class, i).setup().get();
        type(a, R.id.etReason, "与10点班次冲突");
        ((ViewGroup) a.findViewById(R.id.wll)).getChildAt(1).performClick();
        click(a, R.id.tvSubmit);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        JsonArray issues = server.store().data().getAsJsonArray("arrange_issues");
        await(() -> issues.size() == 1);
        JsonObject o = issues.get(0).getAsJsonObject();
        assertEquals("81", o.get("rid").getAsString());
        assertEquals("1001", o.get("driver_id").getAsString());
        assertEquals("班次与上一个班次有冲突", o.get("lable").getAsString());
        assertEquals("与10点班次冲突", o.get("reason").getAsString());
    }

    @Test
    public void valueHistoryShowsThisMonthsRecordsAndAnotherMonthOnPick() throws Exception {
        login();
        java.util.Calendar c = java.util.Calendar.getInstance();
        JsonArray values = server.store().data().getAsJsonArray("arrange_values");
        values.add(JsonParser.parseString("{\"driver_id\":\"1001\",\"update_time\":\"" + String.format("%tY-%<tm", c)
                + "-02 09:00:00\",\"title\":\"本月班次\",\"use_value\":\"2\",\"current_value\":\"91.5\",\"vehicle_no\":\"粤A12345\"}"));
        c.add(java.util.Calendar.MONTH, -1);
        values.add(JsonParser.parseString("{\"driver_id\":\"1001\",\"update_time\":\"" + String.format("%tY-%<tm", c)
                + "-03 09:00:00\",\"title\":\"上月班次\",\"use_value\":\"1\",\"current_value\":\"89.5\"}"));
        ArrangeValueHistoryActivity a = Robolectric.buildActivity(ArrangeValueHistoryActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("91.5", ((TextView) a.findViewById(R.id.tvValue)).getText().toString());
        ListView months = a.findViewById(R.id.lvMonths);
        months.getAdapter().getView(1, null, months).performClick();
        java.util.List<?> shown = ((com.selsaza.p.core.adapter.RvBindAdapter<?>) rv.getAdapter()).getItemList();
        await(() -> shown.stream().anyMatch(m -> "上月班次".equals(((java.util.Map<?, ?>) m).get("title"))));
        assertTrue(shown.stream().noneMatch(m -> "本月班次".equals(((java.util.Map<?, ?>) m).get("title"))));
    }
}
