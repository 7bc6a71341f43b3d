package cn.quadavan.maindriver.ui.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.trace.LBSTraceClient;
import com.google.gson.JsonObject;
import com.iflytek.cloud.SpeechSynthesizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;

import cn.quadavan.maindriver.MainFragmentManager;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.ServerTest;
import cn.quadavan.maindriver.common.Constants;
import cn.quadavan.maindriver.common.MyApplication;
import cn.quadavan.maindriver.service.RemindReporter;
import cn.quadavan.maindriver.lbsapi.trace.DrivingTrace;
import cn.quadavan.maindriver.room.db.ReportTimeArrangeDB;
import cn.quadavan.maindriver.room.entity.ReportTimeArrange;
import cn.quadavan.maindriver.ui.order.model.ArrangeFenceReporter;

/** Reporting arrival times (一键发送单): the report, the park's fences, a fence entered. */
@RunWith(RobolectricTestRunner.class)
public class ReportTimeTest extends ServerTest {

    private static List<ReportTimeArrange> saved() throws Exception {
        return Executors.newSingleThreadExecutor().submit(() -> ReportTimeArrangeDB.getInstance(RuntimeEnvironment.getApplication())
                .getReportTimeArrangeDao().getReportTimeArrange(7001)).get();
    }

    /** On duty with a position, the first trip's arrival reported (60 minutes): its park's fences saved. */
    private static MainFragmentManager reported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainFragmentManager main = ArrangeFragmentTest.tasks();
        // on duty (出车): trace and fence reporting run, the phone has a position
        DrivingTrace.getInstance().start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        LocationClient.deliver(new BDLocation(23.13, 113.32));

        ArrangeFragmentTest.row(main, 0).findViewById(R.id.btnReportTime).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.llHSV) != null);
        Dialog dlg = ShadowDialog.getLatestDialog();
        assertEquals("广州东站车场", ((TextView) ((ViewGroup) dlg.findViewById(R.id.llHSV)).getChildAt(0)).getText().toString());
        ((ViewGroup) dlg.findViewById(R.id.llHSV).getParent()).getChildAt(7).performClick();

        JsonObject trip = server.store().data().getAsJsonArray("arranges").get(0).getAsJsonObject();
        await(() -> trip.get("report_time").getAsString().equals("60"));
        await(() -> ((TextView) ArrangeFragmentTest.row(main, 0).findViewById(R.id.btnReportTime)).getText().toString().equals("60分钟到达"));
        await(() -> {
            try {
                return saved().size() == 2 && saved().stream().allMatch(f -> f.bdFenceId != 0);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        return main;
    }

    @Test
    public void reportTimeCreatesTheFencesAndAnEnteredFenceIsReported() throws Exception {
        MainFragmentManager main = reported();
        JsonObject trip = server.store().data().getAsJsonArray("arranges").get(0).getAsJsonObject();

        ArrangeFenceReporter.getInstance().launch();
        Thread.sleep(500);
        ArrangeFenceReporter.getInstance().stop(); // off duty (收车), then on duty again (出车)
        ArrangeFenceReporter.getInstance().launch();
        Thread.sleep(500);
        LBSTraceClient.deliver(new com.baidu.trace.model.LatLng(23.60, 113.10));
        await(() -> trip.get("report_name").getAsString().equals("30分钟到达"));
        await(() -> ShadowDialog.getLatestDialog().isShowing() && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvContent))
                .getText().toString().equals("已进入清远北收费站，30分钟到达"));
        await(() -> SpeechSynthesizer.spoken.contains("已进入清远北收费站，30分钟到达"));
    }

    @Test
    public void whileReportingTheGpsStatusIsReported() throws Exception {
        reported();
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.setDriverStatus(Constants.DRIVING_STATUS_ON);
        RemindReporter.INSTANCE.init(app);
        Field times = RemindReporter.class.getDeclaredField("scheduleTimes");
        times.setAccessible(true);
        times.setLong(null, 179); // the main screen's timer schedules every 10 s: the 180th, at 30 minutes, reports
        RemindReporter.INSTANCE.schedule();
        JsonObject trip = server.store().data().getAsJsonArray("arranges").get(0).getAsJsonObject();
        await(() -> trip.has("gps_status"));
        assertEquals("1", trip.get("gps_status").getAsString());
    }
}
