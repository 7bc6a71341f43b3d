package cn.quadavan.maindriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.quadavan.maindriver.ui.Independent.ProblemSolveActivity;

/** The main screen and the Home tab through the server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentManagerTest extends ServerTest {

    private static String text(MainFragmentManager main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void theBottomBarAndTheBroadcastsSwitchTabsAndBackTwiceLeaves() throws Exception {
        MainFragmentManager main = mainScreen();
        assertEquals(MainFragmentManager.VIEW_FLAG_HOME, main.getViewFlag());
        click(main, R.id.vArrangeTab);
        assertEquals(MainFragmentManager.VIEW_FLAG_ARRANGE, main.getViewFlag());
        click(main, R.id.vBillTab);
        assertEquals(MainFragmentManager.VIEW_FLAG_BILL, main.getViewFlag());
        click(main, R.id.vSelfTab);
        assertEquals(MainFragmentManager.VIEW_FLAG_ME, main.getViewFlag());
        pastLastClick(); // the home tab's click is no double click
        main.sendBroadcast(new Intent("1"));
        ShadowLooper.idleMainLooper();
        assertEquals(MainFragmentManager.VIEW_FLAG_HOME, main.getViewFlag());
        main.sendBroadcast(new Intent("cn.quadavan.maindriver.action.SHOW_ARRANGE").putExtra("tagName", "待报账"));
        ShadowLooper.idleMainLooper();
        assertEquals("待报账", main.getArrangeFragment().getCurrentTab());
        main.sendBroadcast(new Intent("4"));
        ShadowLooper.idleMainLooper();
        assertEquals(MainFragmentManager.VIEW_FLAG_ME, main.getViewFlag());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        pastLastClick();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(MainFragmentManager.VIEW_FLAG_HOME, main.getViewFlag());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void onDutyReportsTheLocationAndDeviceAndShowsTheCarGpsOffDutyNothing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MainFragmentManager main = mainScreen();
        click(main, R.id.btnUpdateDriverStatus);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        await(() -> server.store().driver("1001").get("driver_status").getAsInt() == 1 && text(main, R.id.tvDriverStatus).equals("已出车"));

        LocationClient.deliver(new BDLocation(23.1291, 113.2644));
        int devices = server.store().calls("api_driver_info/updateDevice").size();
        ShadowLooper.idleMainLooper(4, TimeUnit.MINUTES);
        await(() -> server.store().driver("1001").has("lat") && text(main, R.id.tvCarGPS).equals("正在行驶"));
        assertEquals(23.1291, server.store().driver("1001").get("lat").getAsDouble(), 1e-9);
        assertTrue(server.store().calls("api_driver_info/updateDevice").size() > devices);

        click(main, R.id.btnUpdateDriverStatus);
        await(() -> server.store().driver("1001").get("driver_status").getAsInt() == 0 && text(main, R.id.tvDriverStatus).equals("已收车"));
        int reports = server.store().calls("api_driver_location/set_driver_location").size();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        Thread.sleep(300);
        assertEquals(reports, server.store().calls("api_driver_location/set_driver_location").size());
        assertEquals("服务断开", text(main, R.id.tvCarGPS));
    }

    private static String trip(String driver, int service, int bill) {
        return "{\"driver_id\":\"" + driver + "\",\"main_driver_service_status\":" + service + ",\"bill_status\":" + bill + "}";
    }

    @Test
    public void theCountersShowTheStoresNumbersAndOpenTheirTab() throws Exception {
        JsonElement seeded = server.store().data().get("arranges");
        server.store().data().add("arranges", JsonParser.parseString("["
                + trip("1001", 0, -1) + "," + trip("1001", 5, -1) + "," + trip("1002", 0, -1) + ","
                + trip("1001", 10, 5) + "," + trip("1001", 10, 15) + "]"));
        MainFragmentManager main = mainScreen();
        await(() -> text(main, R.id.tvUnfinishedNum).equals("2"));
        assertEquals("1", text(main, R.id.tvUnPassAccountNum));
        assertEquals("0", text(main, R.id.tvUnAccountNum));
        assertEquals("1", text(main, R.id.tvUnPayNum));
        assertEquals("2", text(main, R.id.tvUnfinishedArrangeNum));
        click(main, R.id.llUnAccountNum);
        ShadowLooper.idleMainLooper();
        assertEquals(MainFragmentManager.VIEW_FLAG_ARRANGE, main.getViewFlag());
        assertEquals("待报账", main.getArrangeFragment().getCurrentTab());
        click(main, R.id.llUnPayNum);
        ShadowLooper.idleMainLooper();
        assertEquals(MainFragmentManager.VIEW_FLAG_BILL, main.getViewFlag());
        server.store().data().add("arranges", seeded);
    }

    @Test
    public void theBellAndEachFunctionOfTheGridOpenTheirScreens() throws Exception {
        MainFragmentManager main = mainScreen();
        GridView gv = main.findViewById(R.id.gv);
        List<String> opened = new ArrayList<>();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); // past the start's prompts (autostart, overlay)
        while (shadowOf(main).getNextStartedActivity() != null) ;
        click(main, R.id.llMyMsg);
        opened.add(shadowOf(main).getNextStartedActivity().getComponent().getShortClassName());
        for (int i = 0; i < 15; i++) {
            pastLastClick();
            gv.performItemClick(gv, i, i);
            opened.add(shadowOf(main).getNextStartedActivity().getComponent().getShortClassName());
        }
        pastLastClick();
        gv.performItemClick(gv, 15, 15); // 公司号缴费: the phone fee record first
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent fee = shadowOf(main).getNextStartedActivity();
        opened.add(fee.getComponent().getShortClassName());
        assertTrue(fee.getStringExtra("detail").contains("record_info"));
        assertEquals(List.of(".ui.mine.MsgListActivity", ".ui.notification.ImportantNotificationsActivity", ".ui.Independent.ProblemSolveActivity",
                ".ui.mine.GuideActivity", ".ui.vehicle.VehicleTasksActivity", ".ui.vehicle.check.CheckRecordsActivity",
                ".ui.vehicle.violation.ViolationsActivity", ".ui.vehicle.upkeep.UpkeepRecordsActivity", ".ui.mine.RuleActivity",
                ".ui.mine.AdviceActivity", ".ui.vehicle.maintain.MaintainsActivity", ".ui.vehicle.cars.PickVehicleActivity",
                ".ui.todo.TodosActivity", ".ui.accident.AccidentContactActivity", ".ui.popularize.PopularizerRankActivity",
                ".ui.exam.ExamNavActivity", ".ui.group_num.GroupNumFeeActivity"), opened.stream().map(s -> s.replace("com.selsaza.p.dydriver", "")).toList());
    }

    @Test
    public void problemSolvingShowsTheConfiguredPhones() throws Exception {
        mainScreen();
        ProblemSolveActivity solve = Robolectric.buildActivity(ProblemSolveActivity.class).setup().get();
        assertEquals("020-83000001", ((TextView) solve.findViewById(R.id.phone1)).getText().toString());
        assertEquals("020-83000002", ((TextView) solve.findViewById(R.id.phone2)).getText().toString());
    }

    @Test
    public void aPushedImportantNoticeIsFetchedAndShown() throws Exception {
        MainFragmentManager main = mainScreen();
        JSONObject custom = new JSONObject().put("msg_type", 10025).put("notice_id", "301");
        UMessage msg = new UMessage(new JSONObject().put("body", new JSONObject().put("custom", custom.toString())));
        // Umeng's init runs on its own thread: deliver until its handler is set (a notice is kept once)
        await(() -> {
            PushAgent.getInstance(main).deliver(msg);
            return server.store().calls("T:notificationDetail").stream()
                    .anyMatch(c -> c.params().get("notice_id").getAsString().equals("301"));
        });
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.numProgressBar) != null);
        assertEquals("春运安全行车通知", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString());
    }
}
