package cn.quadavan.maindriver.ui.arrange_sheet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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
}
