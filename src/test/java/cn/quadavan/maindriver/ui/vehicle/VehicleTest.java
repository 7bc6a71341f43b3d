package cn.quadavan.maindriver.ui.vehicle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import com.google.gson.JsonObject;
import com.selsaza.p.dycom.ui.ImageLookActivity;
import com.selsaza.p.dydriver.ui.accident.AccidentContactActivity;
import com.selsaza.p.dydriver.ui.vehicle.cars.PickVehicleActivity;
import com.selsaza.p.dydriver.ui.vehicle.cars.VehiclesActivity;

import cn.quadavan.maindriver.MainFragmentManager;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.ServerTest;
import cn.quadavan.maindriver.ui.mine.bind_car.BindCarActivity;
import cn.quadavan.maindriver.ui.mine.bind_car.BindCarPreActivity;

/** The vehicle screens: binding, the vehicle's data and documents, company vehicles, accidents. */
@RunWith(RobolectricTestRunner.class)
public class VehicleTest extends ServerTest {

    /** The next screen started, past the system settings screens the main screen may ask for. */
    static Intent next(Activity a) throws InterruptedException {
        await(() -> {
            Intent i = shadowOf(a).peekNextStartedActivity();
            if (i != null && i.getComponent() == null) shadowOf(a).getNextStartedActivity();
            return i != null && i.getComponent() != null;
        });
        return shadowOf(a).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> c) throws ClassNotFoundException {
        return open(new Intent(RuntimeEnvironment.getApplication(), c));
    }

    /** Whether a view in the tree shows this text. */
    static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    static JsonObject driver() {
        return server.store().driver("1001");
    }

    /** The dialog with the owner's SMS code, once shown. */
    static Dialog codeDialog() throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm) != null);
        return ShadowDialog.getLatestDialog();
    }

    static void enterCode(Dialog dlg, String code) {
        ((TextView) dlg.findViewById(R.id.etContent)).setText(code);
        dlg.findViewById(R.id.btnConfirm).performClick();
    }

    /** Me → "绑定车辆", as the driver taps it. */
    static Intent meBindCar() throws Exception {
        MainFragmentManager main = mainScreen();
        main.showSelf(false);
        await(() -> main.findViewById(R.id.llBindCar) != null);
        click(main, R.id.llBindCar);
        return next(main);
    }

    @Test
    public void bindACarWithItsOwnersCodeThenMeOpensTheVehicle() throws Exception {
        driver().addProperty("driver_license_plate_num", "");
        Intent pre = meBindCar();
        assertEquals(BindCarPreActivity.class.getName(), pre.getComponent().getClassName());
        BindCarPreActivity history = open(pre);
        await(() -> ((ViewGroup) history.findViewById(R.id.ll)).getChildCount() == 1);
        assertEquals(View.VISIBLE, history.findViewById(R.id.tvNoMyCar).getVisibility());
        click(history, R.id.fivTopRight);
        BindCarActivity bind = open(next(history));
        type(bind, R.id.etContent, "粤B00001");
        click(bind, R.id.llSearch);
        await(() -> "赵车主".equals(bind.detailMap.get("owner_user_name")));
        click(bind, R.id.tvBindCar);
        enterCode(codeDialog(), server.store().smsCode("13900000003"));
        await(bind::isFinishing);
        assertEquals("粤B00001", driver().get("driver_license_plate_num").getAsString());

        Intent info = meBindCar();
        assertEquals(VehicleInfoActivity.class.getName(), info.getComponent().getClassName());
        assertTrue(info.getStringExtra("carDetail").contains("13900000003"));
        VehicleInfoActivity bound = open(info);
        await(() -> shows(bound.binding.getRoot(), "金龙") && shows(bound.binding.getRoot(), "XMQ6127AY")
                && shows(bound.binding.getRoot(), "LKLR1KSE3NB000001") && shows(bound.binding.getRoot(), "YC6K1280001"));
    }

    @Test
    public void searchingAPlateNotOnFileShowsTheServersRefusal() throws Exception {
        login();
        BindCarActivity bind = open(BindCarActivity.class);
        type(bind, R.id.etContent, "粤Z99999");
        click(bind, R.id.llSearch);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvContent) != null);
        assertEquals("未找到车辆粤Z99999", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvContent)).getText().toString());
        assertTrue(bind.detailMap.isEmpty());
    }

    @Test
    public void unbindTakesTheOwnersCodeAndRefusesAWrongOne() throws Exception {
        driver().addProperty("driver_license_plate_num", "粤A12345");
        VehicleInfoActivity info = open(meBindCar());
        await(() -> "王车主".equals(info.detailMap.get("owner_user_name")));
        click(info, R.id.fivTopRight);
        Dialog dlg = codeDialog();
        ShadowToast.reset();
        enterCode(dlg, "0000");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("粤A12345", driver().get("driver_license_plate_num").getAsString());
        enterCode(dlg, server.store().smsCode("13900000001"));
        await(info::isFinishing);
        assertEquals("", driver().get("driver_license_plate_num").getAsString());
    }

    @Test
    public void vehicleInfoShowsItsDataDocumentsAndInsurance() throws Exception {
        driver().addProperty("driver_license_plate_num", "粤A12345");
        VehicleInfoActivity info = open(meBindCar());
        View root = info.binding.getRoot();
        await(() -> shows(root, "粤A12345"));
        assertTrue(shows(root, "王车主"));
        assertTrue(shows(root, "LZYTBTE60J1000001"));

        click(info, R.id.llRegisterBook);
        RegisterBookActivity book = open(next(info));
        GridView photos = book.findViewById(R.id.gvPhoto);
        photos.performItemClick(null, 0, 0);
        Intent preview = next(book);
        assertEquals(ImageLookActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(2, preview.getParcelableArrayListExtra("imagePaths").size());

        click(info, R.id.llInsurance);
        ActivityController<InsuranceInfoActivity> opened = Robolectric.buildActivity(InsuranceInfoActivity.class, next(info));
        // the policy's PDF, once downloaded, goes to PdfRenderer, which Robolectric lacks
        NoSuchMethodError noRenderer = assertThrows(NoSuchMethodError.class, () -> {
            opened.setup();
            await(() -> false);
        });
        assertTrue(Arrays.stream(noRenderer.getStackTrace()).anyMatch(e -> e.getMethodName().equals("pdfToBitmap")));
        InsuranceInfoActivity insurance = opened.get();
        File[] saved = insurance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("insurance\\d+\\.pdf"));
        assertArrayEquals(server.store().object("/images/insurance/2025/01/sy1.pdf"), Files.readAllBytes(saved[0].toPath()));
        ((GridView) insurance.findViewById(R.id.llNSV).findViewWithTag("compulsory_photo")).performItemClick(null, 0, 0);
        assertEquals(1, next(insurance).getParcelableArrayListExtra("imagePaths").size());
    }

    @Test
    public void accidentHandlersAndPolicyNumbersToCopy() throws Exception {
        driver().addProperty("driver_license_plate_num", "粤A12345");
        login();
        AccidentContactActivity accident = open(AccidentContactActivity.class);
        ViewGroup tabs = accident.findViewById(R.id.llTabs);
        await(() -> tabs.getChildCount() == 2);
        assertEquals(2, ((ViewGroup) accident.findViewById(R.id.llContacts)).getChildCount());
        tabs.getChildAt(1).performClick();
        click(accident, R.id.tvCopy);
        ClipboardManager clip = (ClipboardManager) accident.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("PCAR202544010000009", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(server.store().calls("T:queryAccidentInfo").get(0).params().has("repairToken"));
    }

    @Test
    public void companyVehicleOwnersAndDriversAndACallLogged() throws Exception {
        driver().addProperty("driver_license_plate_num", "粤A12345");
        login();
        PickVehicleActivity pick = open(PickVehicleActivity.class);
        ShadowToast.reset();
        click(pick, R.id.tvQuery);
        assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());
        type(pick, R.id.etSearch, "粤A12345");
        click(pick, R.id.tvQuery);
        VehiclesActivity vehicles = open(next(pick));
        ListView lv = vehicles.findViewById(R.id.lv);
        assertEquals(2, lv.getAdapter().getCount());
        View owner = lv.getAdapter().getView(0, null, lv);
        assertEquals("王车主", ((TextView) owner.findViewById(R.id.tvName)).getText().toString());
        assertEquals(View.GONE, owner.findViewById(R.id.tvDriver).getVisibility());
        View driverRow = lv.getAdapter().getView(1, null, lv);
        assertEquals("张师傅", ((TextView) driverRow.findViewById(R.id.tvName)).getText().toString());
        driverRow.findViewById(R.id.tvPhone).performClick();
        await(() -> server.store().vehicle("粤A12345").getAsJsonArray("call_logs").size() == 1);
        assertEquals("13800000001", server.store().vehicle("粤A12345").getAsJsonArray("call_logs").get(0).getAsJsonObject()
                .get("call_to_mobile").getAsString());
    }
}
