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
import org.robolectric.shadows.ShadowDialog;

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
        HaveCarsActivity h = Robolectric.buildActivity(HaveCarsActivity.class, cars).setup().get();
        assertEquals("驾驶车辆", h.getTopBarTitle());
        assertTrue(text(h.findViewById(android.R.id.content)).contains("ZK6122"));
        assertTrue(text(h.findViewById(android.R.id.content)).matches("(?s).*广清线.*大型普通客车.*示例客运公司.*白.*YC6L2801.*LZYTBTE60J1000001.*2022-12-20.*柴油.*"));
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

    @Test
    public void driverInfoOpensMyInfoWithTheServersDetail() throws Exception {
        login();
        DriverInfoActivity a = Robolectric.buildActivity(DriverInfoActivity.class).setup().get();
        android.widget.ListView lv = a.findViewById(R.id.lv);
        assertEquals(5, lv.getAdapter().getCount());
        lv.getAdapter().getView(0, null, lv).performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent my = shadowOf(a).getNextStartedActivity();
        assertEquals(MyInfoActivity.class.getName(), my.getComponent().getClassName());
        assertTrue(my.getStringExtra("detail").contains("\"driving_car_num\":1"));
        assertTrue(text(Robolectric.buildActivity(MyInfoActivity.class, my).setup().get().findViewById(android.R.id.content))
                .matches("(?s).*汉族.*已婚.*广州市天河区.*客运一部.*广清线.*全职.*"));
    }

    @Test
    public void idCardShowsAndItsEditIsSavedToTheServer() throws Exception {
        login();
        JsonObject docs = server.store().data().getAsJsonObject("driver_documents").getAsJsonObject("1001");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), IDCardInfoActivity.class).putExtra("detail", docs.get("idcard").toString());
        IDCardInfoActivity a = Robolectric.buildActivity(IDCardInfoActivity.class, i).setup().get();
        assertTrue(text(a.findViewById(android.R.id.content)).contains("广州市公安局天河分局"));
        click(a, R.id.fivTopRight);
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals("修改", edit.getStringExtra("opType"));
        AddIDCardActivity e = Robolectric.buildActivity(AddIDCardActivity.class, edit).setup().get();
        type(e, R.id.etLicenseAddress, "广州市越秀区");
        click(e, R.id.tvSave);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        await(() -> "广州市越秀区".equals(docs.getAsJsonObject("idcard").get("address").getAsString()));
        assertEquals("2038-03-01", docs.getAsJsonObject("idcard").get("valid_end_date").getAsString());
    }

    @Test
    public void drivingPermitShowsAndAfterAnEditShowsTheServersRecord() throws Exception {
        login();
        JsonObject permit = server.store().data().getAsJsonObject("driver_documents").getAsJsonObject("1001").getAsJsonObject("permit");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DrivingPermitInfoActivity.class).putExtra("detail", permit.toString());
        DrivingPermitInfoActivity a = Robolectric.buildActivity(DrivingPermitInfoActivity.class, i).setup().get();
        assertTrue(text(a.findViewById(android.R.id.content)).contains("ZJ2021001"));
        assertEquals(1, ((android.widget.GridView) a.findViewById(R.id.gv)).getAdapter().getCount());
        click(a, R.id.fivTopRight);
        Intent edit = shadowOf(a).getNextStartedActivity();
        AddDrivingPermitActivity e = Robolectric.buildActivity(AddDrivingPermitActivity.class, edit).setup().get();
        type(e, R.id.etPlatNo, "ZJ2024009");
        click(e, R.id.tvSave);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        await(() -> "ZJ2024009".equals(permit.get("license_no").getAsString()));
        assertEquals("A1", permit.get("license_type").getAsString());
        shadowOf(a).receiveResult(edit, Activity.RESULT_OK, null);
        await(() -> text(a.findViewById(android.R.id.content)).contains("ZJ2024009"));
    }

    @Test
    public void onlineTaxiLicenceShowsItsRecordsAndAddsOne() throws Exception {
        login();
        JsonObject online = server.store().data().getAsJsonObject("driver_documents").getAsJsonObject("1001").getAsJsonObject("online");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OnlineTaxiInfoActivity.class).putExtra("detail", online.toString());
        OnlineTaxiInfoActivity a = Robolectric.buildActivity(OnlineTaxiInfoActivity.class, i).setup().get();
        assertTrue(text(a.findViewById(android.R.id.content)).contains("广州市交通运输局"));
        assertTrue(text(a.findViewById(android.R.id.content)).contains("1980-05-01"));
        android.view.ViewGroup records = a.findViewById(R.id.llOnlineTaxiRecords);
        assertEquals(1, records.getChildCount());
        click(a, R.id.tvAddRecord);
        android.app.Dialog pop = ShadowDialog.getLatestDialog();
        ((TextView) pop.findViewById(R.id.etName)).setText("如约出行");
        ((TextView) pop.findViewById(R.id.etPlatNo)).setText("粤A12345");
        ((TextView) pop.findViewById(R.id.etRegisterDate)).setText("2023-03-01");
        pop.findViewById(R.id.tvSave).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        await(() -> online.getAsJsonArray("record_list").size() == 2);
        assertEquals("如约出行", online.getAsJsonArray("record_list").get(1).getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void drivingLicenceEditIsSavedToTheServer() throws Exception {
        login();
        JsonObject lic = server.store().data().getAsJsonObject("driver_documents").getAsJsonObject("1001").getAsJsonObject("driving");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DrivingLicenseInfoActivity.class).putExtra("detail", lic.toString());
        DrivingLicenseInfoActivity a = Robolectric.buildActivity(DrivingLicenseInfoActivity.class, i).setup().get();
        click(a, R.id.fivTopRight);
        AddDrivingLicenseActivity e = Robolectric.buildActivity(AddDrivingLicenseActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("2021-06-01 至 2031-06-01", ((TextView) e.findViewById(R.id.tvValidityDate)).getText().toString());
        type(e, R.id.etLicenseAddress, "广州市越秀区");
        click(e, R.id.tvSave);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        await(() -> "广州市越秀区".equals(lic.get("address").getAsString()));
        assertEquals("2031-06-01", lic.get("valid_end_date").getAsString());
    }

    @Test
    public void onlineTaxiLicenceEditOffersTheServersServiceTypesAndIsSaved() throws Exception {
        login();
        JsonObject docs = server.store().data().getAsJsonObject("driver_documents").getAsJsonObject("1001");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OnlineTaxiInfoActivity.class).putExtra("detail", docs.get("online").toString());
        OnlineTaxiInfoActivity a = Robolectric.buildActivity(OnlineTaxiInfoActivity.class, i).setup().get();
        click(a, R.id.fivTopRight);
        AddOnlineTaxiActivity e = Robolectric.buildActivity(AddOnlineTaxiActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        String form = text(e.findViewById(android.R.id.content));
        assertTrue(form.contains("广州市交通运输局") && form.contains("广东省广州市") && form.contains("广州约车科技"));
        await(() -> {
            click(e, R.id.llServiceType);
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && text(d.getWindow().getDecorView()).contains("选择服务类型");
        });
        withText(ShadowDialog.getLatestDialog(), "确定").performClick();
        assertEquals("网约车客运", ((TextView) e.findViewById(R.id.tvServiceType)).getText().toString());
        click(e, R.id.llPCD);
        withText(ShadowDialog.getLatestDialog(), "确定").performClick();
        click(e, R.id.tvSave);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        await(() -> "网约车客运".equals(docs.getAsJsonObject("online").get("commercial_type_value").getAsString()));
        assertEquals("110100", docs.getAsJsonObject("online").get("city_id").getAsString());
        assertEquals("广州约车科技", docs.getAsJsonObject("online").getAsJsonArray("record_list").get(0).getAsJsonObject().get("title").getAsString());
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
