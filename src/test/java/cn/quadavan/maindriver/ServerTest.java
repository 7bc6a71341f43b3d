package cn.quadavan.maindriver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import org.junit.AfterClass;
import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import java.util.function.BooleanSupplier;

import cn.quadavan.maindriver.common.MyApplication;
import com.selsaza.p.core.util.ButtonUtils;
import com.sky.qr.BluetoothHp;
import cn.quadavan.maindriver.room.db.ArrangeFenceDB;
import cn.quadavan.maindriver.room.db.ArrangeGpsLogDB;
import cn.quadavan.maindriver.room.db.ReportTimeArrangeDB;
import cn.quadavan.maindriver.room.db.UnreportArrangeDB;
import cn.quadavan.maindriver.lbsapi.trace.DrivingTrace;
import cn.quadavan.maindriver.ui.order.model.ArrangeFenceCreator;
import cn.quadavan.maindriver.ui.order.model.ArrangeFenceReporter;
import cn.quadavan.maindriver.ui.account.LoginActivity;
import standin.CompanyServer;

/** Starts the company server's stand-in for a test class and points the app at it through server.url. */
public abstract class ServerTest {
    protected static CompanyServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = CompanyServer.start();
        System.setProperty("server.url", server.url());
        // the seeded trips are today's at their own hours; the tests act after departure, so a trip not yet left has just left
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement a : server.store().data().getAsJsonArray("arranges")) {
            if (a.getAsJsonObject().get("run_time").getAsLong() > now) a.getAsJsonObject().addProperty("run_time", now - 60);
        }
    }

    /** Each test is a fresh process: Robolectric closes the test's databases, the app's singletons outlive it. */
    @After
    public void freshSingletons() throws Exception {
        for (Class<?> c : List.of(ArrangeFenceDB.class, ArrangeGpsLogDB.class, ReportTimeArrangeDB.class, UnreportArrangeDB.class,
                ArrangeFenceCreator.class, ArrangeFenceReporter.class, DrivingTrace.class)) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            Constructor<?> made = c == DrivingTrace.class ? c.getDeclaredConstructor() : null; // made eagerly
            if (made != null) made.setAccessible(true);
            instance.set(null, made == null ? null : made.newInstance());
        }
        Field receiver = BluetoothHp.class.getDeclaredField("receiver"); // registered on this test's application only
        receiver.setAccessible(true);
        receiver.set(null, null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("server.url");
    }

    /** Runs the main looper until the condition holds: the app's calls are answered on other threads. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; calls: " + server.store().calls().stream().map(c -> c.name()).toList());
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Moves the clock a second past the app's last click, even of an earlier test, so the next is no double click. */
    protected static void pastLastClick() {
        try {
            Field last = ButtonUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            long now = SystemClock.elapsedRealtime();
            ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(now, last.getLong(null)) + 1000 - now));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks as a person does: a second after the last click. */
    protected static void click(Activity activity, int id) {
        pastLastClick();
        activity.findViewById(id).performClick();
    }

    /** The first text field in the view's tree, or null. */
    protected static EditText editText(View v) {
        if (v instanceof EditText e) return e;
        if (v instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = editText(g.getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    /** The first view in the dialog that shows this text. */
    protected static View withText(Dialog dlg, String text) {
        ArrayList<View> found = new ArrayList<>();
        dlg.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** Hands a picked photo (a 3-byte file in the cache) back to the activity that opened the album. */
    protected static void returnPhoto(Activity activity, Intent album, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(name, Uri.fromFile(file), file.getPath(), 1L, 1, 1, 0, file.length(), 0, "image/jpeg"));
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Logs driver 1001 in on the login screen, as after the policy dialog; answers the intent of the main screen. */
    protected static Intent login() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.agreePolicyProtocol();
        app.initSDKs();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etMobile, "13800000001");
        type(login, R.id.etPassword, "12345678");
        click(login, R.id.btnLogin);
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** The main screen after driver 1001's login. */
    protected static MainFragmentManager mainScreen() throws Exception {
        Intent main = login();
        pastLastClick(); // its home tab's click is no double click of the login
        return Robolectric.buildActivity(MainFragmentManager.class, main).setup().get();
    }
}
