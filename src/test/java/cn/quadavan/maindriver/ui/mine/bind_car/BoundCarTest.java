package cn.quadavan.maindriver.ui.mine.bind_car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.ServerTest;

/** The old bound-car screen, no menu opens it. */
@RunWith(RobolectricTestRunner.class)
public class BoundCarTest extends ServerTest {

    @Test
    public void unbindsTheCarWithTheOwnersCode() throws Exception {
        login();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BoundCarActivity.class)
                .putExtra("detail", "{\"license_plate_num\":\"粤A12345\",\"owner_user_name\":\"王车主\",\"send_mobile\":\"13900000001\",\"order_num\":0}");
        BoundCarActivity a = Robolectric.buildActivity(BoundCarActivity.class, i).setup().get();
        click(a, R.id.tvUnbind);
        await(() -> server.store().smsCode("13900000001") != null && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.etContent) != null);
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.etContent)).setText(server.store().smsCode("13900000001"));
        d.findViewById(R.id.btnConfirm).performClick();
        await(a::isFinishing);
        assertEquals("", server.store().data().getAsJsonArray("drivers").get(0).getAsJsonObject().get("driver_license_plate_num").getAsString());
        assertTrue(!d.isShowing());
    }
}
