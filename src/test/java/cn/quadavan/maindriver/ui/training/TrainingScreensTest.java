package cn.quadavan.maindriver.ui.training;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Map;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.ServerTest;

/** Training (ui/training), no menu opens it: signing up for a meeting, signing in at one by its QR code. */
@RunWith(RobolectricTestRunner.class)
public class TrainingScreensTest extends ServerTest {

    private static ListAdapter items(ListView lv) {
        return ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
    }

    /** A row's button: the second text of the training item. */
    private static TextView button(ListView lv, int i) {
        return (TextView) ((ViewGroup) items(lv).getView(i, null, lv)).getChildAt(1);
    }

    private static JsonArray records() {
        return server.store().data().getAsJsonObject("trainings").getAsJsonArray("meeting_records");
    }

    private static JsonObject record(String meetingId) {
        for (var e : records()) if (e.getAsJsonObject().get("meeting_id").getAsString().equals(meetingId)) return e.getAsJsonObject();
        return null;
    }

    @Test
    public void aDriverSignsUpForAMeetingOfTheChosenType() throws Exception {
        login();
        TrainingNavActivity nav = Robolectric.buildActivity(TrainingNavActivity.class).setup().get();
        ListView types = nav.findViewById(R.id.lv);
        await(() -> types.getAdapter().getCount() == 2);
        types.getAdapter().getView(0, null, types).performClick();
        Intent i = shadowOf(nav).getNextStartedActivity();
        assertEquals("安全培训", i.getStringExtra("title"));

        TrainingEntryActivity entry = Robolectric.buildActivity(TrainingEntryActivity.class, i).setup().get();
        ListView lv = entry.findViewById(R.id.xlv);
        await(() -> items(lv).getCount() == 2);
        assertEquals("报名", button(lv, 0).getText().toString());
        button(lv, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        await(() -> record("31") != null);
        assertEquals(1, record("31").get("status").getAsInt());
    }

    @Test
    public void aSignedUpDriverSignsInByTheMeetingsQrCode() throws Exception {
        login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TrainingNavActivity nav = Robolectric.buildActivity(TrainingNavActivity.class).setup().get();
        click(nav, R.id.vBtnMine);
        ListView lv = nav.findViewById(R.id.xlv);
        await(() -> items(lv).getCount() > 0);
        int i = 0;
        while (!"33".equals(((Map<?, ?>) items(lv).getItem(i)).get("meeting_id"))) i++;
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        button(lv, i).performClick();
        Intent scan = shadowOf(nav).getNextStartedActivity();
        shadowOf(nav).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("qr_scan_result", "33"));
        await(() -> record("33").get("status").getAsInt() == 2);
    }
}
