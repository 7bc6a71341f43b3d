package cn.quadavan.maindriver.ui.health_code;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selsaza.p.dydriver.presenter.DriverPresenter;
import com.selsaza.p.dydriver.ui.health_code.CheckHealthCodeActivity;
import com.selsaza.p.dydriver.ui.health_code.DriverHealthCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.ServerTest;

/** Health codes (dydriver ui/health_code), no menu opens them: the passengers' of an order, the driver's own. */
@RunWith(RobolectricTestRunner.class)
public class HealthCodeScreensTest extends ServerTest {

    @Test
    public void theDriverConfirmsAPassengersHealthCode() throws Exception {
        login();
        JsonObject health = new JsonObject(); // the passenger's uploaded code
        health.addProperty("health_code_img", "images/health_code/5001.jpg");
        JsonObject order = server.store().data().getAsJsonArray("orders").get(0).getAsJsonObject();
        order.add("health", health);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new DriverPresenter(host).goToCheckHealthCode("5001");
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        CheckHealthCodeActivity a = Robolectric.buildActivity(CheckHealthCodeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("乘客5001(1A)", ((TextView) a.findViewById(R.id.tvTopTitle)).getText().toString());
        click(a, R.id.tvConfirm);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        await(() -> health.has("is_confirm") && health.get("is_confirm").getAsString().equals("1"));
        await(() -> a.findViewById(R.id.tvConfirm).getVisibility() == View.GONE);
    }

    @Test
    public void theDriverReportsTemperatureWithBothCodes() throws Exception {
        login();
        DriverHealthCodeActivity a = Robolectric.buildActivity(DriverHealthCodeActivity.class).setup().get();
        await(() -> "请如实填写体温，并上传今日健康码和行程卡".equals(a.getDetailMap().get("hintText")));
        editText(a.findViewById(android.R.id.content)).setText("36.5");
        pick(a, R.id.ivHealthCode, "hc.jpg");
        pick(a, R.id.ivXcCode, "xc.jpg");
        await(() -> a.getDetailMap().containsKey("health_code_img") && a.getDetailMap().containsKey("xc_img"));
        click(a, R.id.tvSubmit);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        JsonArray reports = server.store().data().getAsJsonArray("driver_health_codes");
        await(() -> reports.size() == 1);
        JsonObject r = reports.get(0).getAsJsonObject();
        assertEquals("36.5", r.get("temperature").getAsString());
        assertEquals("1001", r.get("driver_id").getAsString());
        assertEquals(a.getDetailMap().get("xc_img"), r.get("xc_img").getAsString());
    }

    /** Taps the photo, then hands back a picked file as the album would. */
    private static void pick(Activity a, int id, String name) throws Exception {
        click(a, id);
        returnPhoto(a, shadowOf(a).getNextStartedActivity(), name);
    }

}
