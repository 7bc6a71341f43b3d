package cn.quadavan.maindriver.ui.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.ServerTest;

/** The driver's own documents (ui/driver), no menu opens them. */
@RunWith(RobolectricTestRunner.class)
public class DriverScreensTest extends ServerTest {

    @Test
    public void myInfoShowsTheDetailAndOpensTheCarsTheDriverDrives() throws Exception {
        login();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MyInfoActivity.class)
                .putExtra("detail", "{\"user_name\":\"张师傅\",\"driving_car_num\":\"1\",\"own_car_num\":\"0\"}");
        MyInfoActivity a = Robolectric.buildActivity(MyInfoActivity.class, i).setup().get();
        assertTrue(text(a.findViewById(android.R.id.content)).contains("张师傅"));
        click(a, R.id.trHaveCar);
        click(a, R.id.trDriveCar);
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent cars = shadowOf(a).getNextStartedActivity();
        assertEquals(HaveCarsActivity.class.getName(), cars.getComponent().getClassName());
        assertEquals("驾驶车辆", cars.getStringExtra("type"));
        assertTrue(cars.getStringExtra("detail").contains("粤A12345"));
        assertTrue(!cars.getStringExtra("detail").contains("粤A88888"));
        assertEquals(1, server.store().calls().stream().filter(c -> c.name().endsWith("_car_list")).count());
    }

    @Test
    public void drivingLicenceShowsAndAfterAnEditShowsTheServersRecord() throws Exception {
        login();
        JsonObject lic = server.store().data().getAsJsonObject("driver_documents").getAsJsonObject("1001").getAsJsonObject("driving");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DrivingLicenseInfoActivity.class).putExtra("detail", lic.toString());
        DrivingLicenseInfoActivity a = Robolectric.buildActivity(DrivingLicenseInfoActivity.class, i).setup().get();
        assertTrue(text(a.findViewById(android.R.id.content)).contains("440101198005011234"));
        click(a, R.id.fivTopRight);
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(AddDrivingLicenseActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("A1", com.google.gson.JsonParser.parseString(edit.getStringExtra("detail")).getAsJsonObject().get("license_type").getAsString());
        lic.addProperty("license_type", "B1");
        shadowOf(a).receiveResult(edit, Activity.RESULT_OK, null);
        await(() -> text(a.findViewById(android.R.id.content)).contains("B1"));
    }

    private static String text(android.view.View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder s = new StringBuilder();
        if (v instanceof android.view.ViewGroup g) {
            for (int k = 0; k < g.getChildCount(); k++) s.append(text(g.getChildAt(k))).append('\n');
        }
        return s.toString();
    }
}
