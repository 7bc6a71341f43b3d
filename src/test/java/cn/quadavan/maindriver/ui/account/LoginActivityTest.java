package cn.quadavan.maindriver.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.quadavan.maindriver.MainFragmentManager;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.ServerTest;
import cn.quadavan.maindriver.bean.DriverInfoHolder;
import cn.quadavan.maindriver.common.MyApplication;
import com.selsaza.p.dydriver.ui.GatherFaceActivity;

/** The login screens through the server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ServerTest {

    private static LoginActivity open(boolean sms) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("isSMS", sms);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static String loginWith(String password) throws Exception {
        ShadowToast.reset();
        LoginActivity login = open(false);
        type(login, R.id.etMobile, "13800000001");
        type(login, R.id.etPassword, password);
        click(login, R.id.btnLogin);
        await(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        return next == null ? ShadowToast.getTextOfLatestToast() : next.getComponent().getClassName();
    }

    @Test
    public void passwordLoginSavesTheDriverAndOpensTheMainScreen() throws Exception {
        assertEquals(MainFragmentManager.class.getName(), loginWith("12345678"));
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertEquals("1001", app.getDriverId());
        assertEquals("粤A12345", app.getLicensePlateNum());
        assertEquals("张师傅", DriverInfoHolder.getDriverInfo().getName());
        assertTrue(app.login());
        assertTrue(server.store().driver("1001").get("dev_info").getAsString().contains("-Android"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        assertEquals("密码错误", loginWith("00000000"));
        assertTrue(((MyApplication) RuntimeEnvironment.getApplication()).isLogout());
    }

    @Test
    public void emptyMobileSendsNothing() {
        LoginActivity login = open(false);
        click(login, R.id.btnLogin);
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().calls("T:login").isEmpty());
    }

    @Test
    public void smsCodeLogin() throws Exception {
        LoginActivity login = open(true);
        type(login, R.id.etMobile, "13800000002");
        click(login, R.id.btnGetSmsCode);
        await(() -> server.store().smsCode("13800000002") != null);
        String code = server.store().smsCode("13800000002");

        type(login, R.id.etSmsCode, code.equals("0000") ? "1111" : "0000");
        click(login, R.id.btnLogin);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).peekNextStartedActivity());

        type(login, R.id.etSmsCode, code);
        click(login, R.id.btnLogin);
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainFragmentManager.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1002", ((MyApplication) RuntimeEnvironment.getApplication()).getDriverId());
    }

    @Test
    public void onlyAScreenThatSetsATitleShowsTheTitleBar() {
        LoginActivity login = open(false);
        assertFalse(login.findViewById(R.id.rlTitleBar).isShown());
        click(login, R.id.btnFindPassword);
        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertTrue(find.findViewById(R.id.rlTitleBar).isShown());
    }

    @Test
    public void forgottenPasswordIsReplaced() throws Exception {
        LoginActivity login = open(false);
        type(login, R.id.etMobile, "13800000001");
        click(login, R.id.btnFindPassword);
        Intent intent = shadowOf(login).getNextStartedActivity();
        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class, intent).setup().get();
        click(find, R.id.btnGetSmsCode);
        await(() -> server.store().smsCode("13800000001") != null);
        type(find, R.id.etSmsCode, server.store().smsCode("13800000001"));
        type(find, R.id.etNewPassword, "abcd12345");
        click(find, R.id.btnConfirm);
        await(find::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(find).getNextStartedActivity().getComponent().getClassName());

        assertEquals("密码错误", loginWith("12345678"));
        assertEquals(MainFragmentManager.class.getName(), loginWith("abcd12345"));
    }

    @Test
    public void everyStartFetchesTheConfigAndUploadsRequestLogs() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        await(() -> app.getSysConf().contains("dyComConfig") && !server.store().logs().isEmpty());
        assertEquals(10, app.getConfig().get("intercity2TokenRefreshInterval").getAsInt());
        assertEquals("config", server.store().logs().get(0).getAsJsonObject("data").get("interface").getAsString());
    }

    /** Logs driver 1001 in, changes the driver in the store, opens the main screen: its resume checks the driver. */
    private static Intent mainScreenAfter(String key, long value) throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Dialog before = ShadowDialog.getLatestDialog();
        Intent intent = login();
        server.store().driver("1001").addProperty(key, value);
        MainFragmentManager main = Robolectric.buildActivity(MainFragmentManager.class, intent).setup().get();
        await(() -> logoutDialog(before) != null); // beside the start's update dialog
        logoutDialog(before).findViewById(R.id.btnConfirm).performClick();
        assertTrue(app.isLogout());
        return shadowOf(main).getNextStartedActivity();
    }

    private static Dialog logoutDialog(Dialog before) {
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d != before && d.isShowing() && d.findViewById(R.id.btnConfirm) != null).findFirst().orElse(null);
    }

    @Test
    public void aLoginOnAnotherDeviceOrAnExpiredSmsLoginSendsTheDriverBackToLogin() throws Exception {
        Intent back = mainScreenAfter("unique_dev_id", 42);
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(!back.getBooleanExtra("isSMS", true));
        back = mainScreenAfter("sms_login_time", System.currentTimeMillis() / 1000 - 73 * 3600);
        assertTrue(back.getBooleanExtra("isSMS", false));
    }

    @Test
    public void faceLoginIsRefusedByTheFaceSdkLicence() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginActivity login = open(false);
        click(login, R.id.btnFaceLogin);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(GatherFaceActivity.class.getName(), intent.getComponent().getClassName());
        GatherFaceActivity face = Robolectric.buildActivity(GatherFaceActivity.class, intent).setup().get();
        TextView status = (TextView) ((ViewGroup) face.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(status.getText().toString().contains("License"));
        assertTrue(!face.getCompletionStatus());
        assertNull(shadowOf(login).peekNextStartedActivity());
    }
}
