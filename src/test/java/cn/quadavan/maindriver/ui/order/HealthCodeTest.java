package cn.quadavan.maindriver.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selsaza.p.dydriver.ui.health_code.UploadHealthCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.quadavan.maindriver.MainFragmentManager;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.ServerTest;

/** Health codes of a trip's passengers, opened from the trip's 上传健康码. */
@RunWith(RobolectricTestRunner.class)
public class HealthCodeTest extends ServerTest {

    private static View row(UploadHealthCodeActivity a, int i) {
        RecyclerView rv = a.findViewById(R.id.rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 8000);
        return rv.getChildAt(i);
    }

    /** The i-th view of a row's part: 4 the code photos, 6 the buttons. */
    private static View part(UploadHealthCodeActivity a, int row, int group, int i) {
        ViewGroup inner = (ViewGroup) ((ViewGroup) row(a, row)).getChildAt(0);
        return ((ViewGroup) inner.getChildAt(group)).getChildAt(i);
    }

    private static JsonObject health(int order) {
        return server.store().data().getAsJsonArray("orders").get(order).getAsJsonObject().getAsJsonObject("health");
    }

    private static UploadHealthCodeActivity open() throws Exception {
        MainFragmentManager main = OrderFragmentTest.trip();
        View upload = main.getOrderFragment().getView().findViewById(R.id.fivTopRight);
        await(() -> upload.getVisibility() == View.VISIBLE);
        while (shadowOf(main).getNextStartedActivity() != null) ;
        OrderFragmentTest.tap(upload);
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(UploadHealthCodeActivity.class, next).setup().get();
    }

    @Test
    public void confirmNeedsAnUploadedCodeAndNotBoardedIsStored() throws Exception {
        UploadHealthCodeActivity a = open();
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rv)).getAdapter().getItemCount());
        ViewGroup own = (ViewGroup) ((ViewGroup) a.findViewById(R.id.incl)).getChildAt(0); // the block of the driver logged in
        assertEquals("张师傅", ((TextView) ((ViewGroup) own.getChildAt(0)).getChildAt(0)).getText().toString());

        ShadowToast.reset();
        part(a, 0, 6, 3).performClick();
        await(() -> "乘客未上传健康码".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(health(0) == null || !health(0).has("is_confirm"));

        server.store().data().getAsJsonArray("orders").get(0).getAsJsonObject().add("health", new JsonObject());
        health(0).addProperty("health_code_img", "health_code/2026/12/a.jpg");
        part(a, 0, 6, 3).performClick();
        await(() -> health(0).has("is_confirm") && "1".equals(health(0).get("is_confirm").getAsString()));

        View notGetOn = part(a, 1, 6, 4); // 未上车, shown on a passenger not yet marked off
        assertEquals("未上车", ((TextView) notGetOn).getText().toString());
        assertTrue(notGetOn.isShown() && notGetOn.getWidth() > 0);
        notGetOn.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        await(() -> health(1) != null && health(1).has("is_get_on") && "0".equals(health(1).get("is_get_on").getAsString()));
        await(() -> part(a, 1, 6, 4).getVisibility() == View.GONE);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the dialog's buttons are measured as drawn
    public void infoIsCompletedBeforeTheCodesPhotoIsUploaded() throws Exception {
        JsonObject o = server.store().data().getAsJsonArray("orders").get(1).getAsJsonObject();
        if (!o.has("health")) o.add("health", new JsonObject());
        health(1).addProperty("is_profile", "0");
        UploadHealthCodeActivity a = open();
        part(a, 1, 4, 0).performClick();
        assertEquals("请先补全信息再上传健康码", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvContent)).getText().toString());

        part(a, 1, 6, 0).performClick();
        Dialog dlg = ShadowDialog.getLatestDialog();
        editText(dlg.getWindow().getDecorView()).setText("王乘客");
        ShadowToast.reset();
        ShadowLooper.idleMainLooper();
        assertTrue(dlg.findViewById(R.id.tvConfirm).getHeight() > 0);
        dlg.findViewById(R.id.tvConfirm).performClick();
        await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("王乘客", health(1).get("passenger_name").getAsString());

        part(a, 1, 4, 0).performClick();
        returnPhoto(a, shadowOf(a).getNextStartedActivityForResult().intent, "code.jpg");
        await(() -> health(1).has("health_code_img") && !health(1).get("health_code_img").getAsString().isEmpty());
        String img = health(1).get("health_code_img").getAsString();
        String key = img.substring(img.indexOf("/images/health_code/"));
        assertTrue(img, server.store().object("/media-bucket" + key) != null);
        assertEquals("1", health(1).get("is_upload").getAsString());
    }
}
