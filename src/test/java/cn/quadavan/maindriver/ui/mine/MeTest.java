package cn.quadavan.maindriver.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.nio.file.Files;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.quadavan.maindriver.MainFragmentManager;
import cn.quadavan.maindriver.R;
import com.selsaza.p.core.ui.TopBarWebActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;
import org.robolectric.shadows.ShadowActivity;
import cn.quadavan.maindriver.ServerTest;
import cn.quadavan.maindriver.WelcomeActivity;
import cn.quadavan.maindriver.common.Constants;
import cn.quadavan.maindriver.common.MyApplication;
import cn.quadavan.maindriver.ui.account.FindPasswordActivity;
import cn.quadavan.maindriver.ui.account.LoginActivity;
import cn.quadavan.maindriver.ui.version.HistoryVersionsActivity;
import cn.quadavan.maindriver.ui.version.VersionActivity;

/** The Me tab: feedback, settings, version, password. */
@RunWith(RobolectricTestRunner.class)
public class MeTest extends ServerTest {

    private static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent next(Activity a) throws InterruptedException {
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    private static String toastAfter(Runnable r) throws InterruptedException {
        ShadowToast.reset();
        r.run();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static Intent open(Activity main, int id) throws InterruptedException {
        click(main, id);
        return next(main);
    }

    @Test
    public void meTabShowsTheDriverAndOpensItsScreens() throws Exception {
        MainFragmentManager main = mainScreen();
        click(main, R.id.vSelfTab);
        await(() -> main.findViewById(R.id.tvUserName) != null);
        while (shadowOf(main).getNextStartedActivity() != null) ;
        assertEquals("张师傅", ((TextView) main.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals("13800000001", ((TextView) main.findViewById(R.id.tvMobile)).getText().toString());
        assertEquals("粤A12345", ((TextView) main.findViewById(R.id.tvBindCar)).getText().toString());

        Intent password = open(main, R.id.llModifyPassword);
        assertEquals(FindPasswordActivity.class.getName(), password.getComponent().getClassName());
        assertEquals("1", password.getStringExtra("modify_type"));
        assertEquals("13800000001", password.getStringExtra("mobile"));
        assertEquals(SettingActivity.class.getName(), open(main, R.id.rlSetting).getComponent().getClassName());
        assertEquals(MsgListActivity.class.getName(), open(main, R.id.rlMsg).getComponent().getClassName());
        Intent protocol = open(main, R.id.tvProtocol);
        assertEquals(TopBarWebActivity.class.getName(), protocol.getComponent().getClassName());
        assertEquals("服务协议", protocol.getStringExtra("tapBarTitle"));
        assertTrue(protocol.getStringExtra("url").contains("op=software_protocol"));
        assertEquals("隐私政策", open(main, R.id.tvPolicy).getStringExtra("tapBarTitle"));
        Intent version = open(main, R.id.llVersion);
        assertEquals(VersionActivity.class.getName(), version.getComponent().getClassName());
        assertTrue(version.getStringExtra("detail").contains("\"version\":\"1.1\""));

        ShadowToast.reset();
        click(main, R.id.llGatherFace);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("人脸初始化失败", ShadowToast.getTextOfLatestToast());

        shadowOf(app()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        CaptureActivity.result = "O1001";
        click(main, R.id.llOrderDetail);
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        shadowOf(main).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        await(() -> !server.store().calls("T:orderDetail").isEmpty());
        assertEquals("O1001", server.store().calls("T:orderDetail").get(0).params().get("order_no").getAsString());

        click(main, R.id.llBindCar);
        await(() -> !server.store().calls("api_app_driving_car_bound/car_detail").isEmpty());
        assertEquals("1001", server.store().calls("api_app_driving_car_bound/car_detail").get(0).params().get("user_id").getAsString());
        click(main, R.id.llAccount);
        List<Intent> sent = shadowOf(app()).getBroadcastIntents();
        assertEquals("待报账", sent.get(sent.size() - 1).getStringExtra("tagName"));
    }

    private static String pageIn(Activity a) throws Exception {
        WebView wv = (WebView) ((ViewGroup) a.findViewById(R.id.fLayout)).getChildAt(0);
        String url = shadowOf(wv).getLastLoadedUrl();
        assertTrue(url.startsWith(server.url() + "/"));
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    @Test
    public void guideAndRulePagesComeFromTheServer() throws Exception {
        login();
        assertTrue(pageIn(start(GuideActivity.class, new Intent(app(), GuideActivity.class))).contains("使用教程"));
        assertTrue(pageIn(start(RuleActivity.class, new Intent(app(), RuleActivity.class))).contains("违约条例"));
    }

    @Test
    public void feedbackIsStored() throws Exception {
        login();
        AdviceActivity advice = start(AdviceActivity.class, new Intent(app(), AdviceActivity.class));
        click(advice, R.id.rbAdvice);
        type(advice, R.id.etContent, "希望增加夜间模式");
        click(advice, R.id.btnSubmit);
        await(advice::isFinishing);
        com.google.gson.JsonObject f = server.store().data().getAsJsonArray("feedbacks").get(0).getAsJsonObject();
        assertEquals("2", f.get("content_type").getAsString());
        assertEquals("希望增加夜间模式", f.get("content").getAsString());
    }

    @Test
    public void emptyOrBannedFeedbackIsRefused() throws Exception {
        login();
        AdviceActivity advice = start(AdviceActivity.class, new Intent(app(), AdviceActivity.class));
        click(advice, R.id.btnSubmit);
        assertEquals("请填写问题或建议内容", ShadowToast.getTextOfLatestToast());

        int stored = server.store().data().getAsJsonArray("feedbacks").size();
        Dialog before = ShadowDialog.getLatestDialog();
        type(advice, R.id.etContent, "这个系统真垃圾");
        click(advice, R.id.btnSubmit);
        await(() -> ShadowDialog.getLatestDialog() != before);
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.getContentText().contains("'垃圾'"));
        assertFalse(advice.isFinishing());
        assertEquals(stored, server.store().data().getAsJsonArray("feedbacks").size());
    }

    @Test
    public void settingsKeepTheirStateAndLogoutLeadsToLogin() throws Exception {
        login();
        SettingActivity s = start(SettingActivity.class, new Intent(app(), SettingActivity.class));
        click(s, R.id.fivOrderSpeech);
        click(s, R.id.fivSpitShow);
        await(() -> "0".equals(s.findViewById(R.id.fivSpitShow).getTag()));
        assertEquals("0", server.store().driver("1001").get("sub_status").getAsString());
        SettingActivity s2 = start(SettingActivity.class, new Intent(app(), SettingActivity.class));
        assertEquals("1", s2.findViewById(R.id.fivOrderSpeech).getTag());
        assertEquals("0", s2.findViewById(R.id.fivSpitShow).getTag());

        click(s2, R.id.llClearCache);
        SweetAlertDialog clear = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        clear.findViewById(R.id.confirm_button).performClick();
        assertEquals("缓存清除完毕", ShadowToast.getTextOfLatestToast());

        click(s2, R.id.btnLogout);
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.confirm_button).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(s2).getNextStartedActivity().getComponent().getClassName());
        assertTrue(app().isLogout());
        while (shadowOf(app()).getNextStartedActivity() != null) ;
        WelcomeActivity welcome = start(WelcomeActivity.class, new Intent(app(), WelcomeActivity.class));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(LoginActivity.class.getName(), next(welcome).getComponent().getClassName());
    }

    @Test
    public void versionShowsTheNewestAndItsHistoryAndDownloadsTheApk() throws Exception {
        login();
        VersionActivity v = start(VersionActivity.class, new Intent(app(), VersionActivity.class)
                .putExtra("detail", server.store().data().getAsJsonArray("versions").get(1).toString()));
        assertEquals("V1.1", ((TextView) v.findViewById(R.id.tvLastVersion)).getText().toString());
        assertEquals("修复报账金额显示", ((TextView) v.findViewById(R.id.root).findViewWithTag("更新内容1")).getText().toString());
        assertEquals(View.GONE, v.findViewById(R.id.root).findViewWithTag("更新内容2").getVisibility());

        click(v, R.id.fivTopRight);
        Intent history = next(v);
        assertEquals(HistoryVersionsActivity.class.getName(), history.getComponent().getClassName());
        HistoryVersionsActivity h = start(HistoryVersionsActivity.class, history);
        assertEquals(2, ((android.widget.ListView) h.findViewById(R.id.lv)).getAdapter().getCount());

        app().createDirs();
        ShadowEnvironment.setExternalStorageDirectory(new File(Constants.DIR).getParentFile().toPath());
        new File(Constants.FILE_APK).delete();
        click(v, R.id.tvUpdate);
        Intent install = next(v);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("APK 1.1", new String(Files.readAllBytes(new File(Constants.FILE_APK).toPath()), "UTF-8"));

        VersionActivity current = start(VersionActivity.class, new Intent(app(), VersionActivity.class)
                .putExtra("detail", server.store().data().getAsJsonArray("versions").get(0).toString()));
        assertEquals(View.INVISIBLE, current.findViewById(R.id.tvUpdate).getVisibility());
    }

    @Test
    public void passwordChangeChecksTheOldOne() throws Exception {
        login();
        Intent intent = new Intent(app(), FindPasswordActivity.class).putExtra("mobile", "13800000001").putExtra("modify_type", "1");
        FindPasswordActivity f = start(FindPasswordActivity.class, intent);
        click(f, R.id.btnGetSmsCode);
        await(() -> server.store().smsCode("13800000001") != null);
        type(f, R.id.etSmsCode, server.store().smsCode("13800000001"));
        type(f, R.id.etOldPassword, "11111111");
        type(f, R.id.etNewPassword, "newpass99");
        assertEquals("原密码错误", toastAfter(() -> click(f, R.id.btnConfirm)));
        type(f, R.id.etOldPassword, "12345678");
        assertEquals("修改成功", toastAfter(() -> click(f, R.id.btnConfirm)));
        assertEquals("newpass99", server.store().driver("1001").get("password").getAsString());
        server.store().driver("1001").addProperty("password", "12345678");
    }
}
