package cn.quadavan.maindriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.quadavan.maindriver.ui.account.LoginActivity;

/** The start: the launcher opens WelcomeActivity; the policy dialog on a first run; then the login screen. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private static Dialog policyDialogOf(WelcomeActivity activity) {
        Dialog dlg = ShadowDialog.getLatestDialog();
        assertNotNull("policy dialog", dlg);
        assertTrue(dlg.isShowing());
        assertNotNull(dlg.findViewById(R.id.tvHint));
        return dlg;
    }

    @Test
    public void agreeingOpensLoginAndIsRemembered() {
        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        policyDialogOf(first).findViewById(R.id.tvConfirm).performClick();
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(first.isFinishing());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNotNull(login.findViewById(R.id.etMobile));

        ActivityController<WelcomeActivity> again = Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        next = shadowOf(again.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void decliningClosesTheApp() {
        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        policyDialogOf(first).findViewById(R.id.tvCancel).performClick();
        assertTrue(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());
    }
}
