package cn.quadavan.maindriver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import cn.quadavan.maindriver.ui.account.LoginActivity;

/**
 * The start command (README): starts the company server's stand-in and points the app at it (ServerTest), then
 * launches the app as a phone's launcher does, agrees to the policy dialog when it
 * shows, logs the seeded driver 13800000001 in, follows each screen the app opens, and writes a PNG of each to
 * target/screens/. Not a test: surefire's
 * default includes leave it out; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ServerTest {
    private int shot;

    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("cn.quadavan.maindriver", WelcomeActivity.class.getName());
        for (int i = 0; i < 4 && intent != null && intent.getComponent() != null; i++) { // within the app
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            png(activity.getWindow().getDecorView(), type.getSimpleName());
            Dialog dlg = ShadowDialog.getLatestDialog();
            if (dlg != null && dlg.isShowing() && activity instanceof WelcomeActivity) {
                png(dlg.getWindow().getDecorView(), "PolicyDialog");
                dlg.findViewById(R.id.tvConfirm).performClick();
            }
            if (activity instanceof LoginActivity) { // the seeded driver logs in
                type(activity, R.id.etMobile, "13800000001");
                type(activity, R.id.etPassword, "12345678");
                click(activity, R.id.btnLogin);
                await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            }
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            if (activity instanceof MainFragmentManager) {
                Thread.sleep(2000); // its calls are answered
                ShadowLooper.idleMainLooper();
                png(activity.getWindow().getDecorView(), "Home");
            }
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private void png(View view, String name) throws Exception {
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + (++shot) + "-" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
