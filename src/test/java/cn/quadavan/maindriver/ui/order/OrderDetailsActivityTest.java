package cn.quadavan.maindriver.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.google.gson.JsonObject;
import com.selsaza.p.dycom.util.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.quadavan.maindriver.MainFragmentManager;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.ServerTest;
import cpcl.PrinterHelper;

/** Order details: opened from a trip's passengers; rating the passenger; the print queue. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest extends ServerTest {

    private static OrderDetailsActivity details() throws Exception {
        MainFragmentManager main = OrderFragmentTest.trip();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        OrderFragmentTest.tap(((ViewGroup) OrderFragmentTest.order(main, 0)).getChildAt(0));
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(OrderDetailsActivity.class, next).setup().get();
    }

    private static JsonObject order() {
        return server.store().data().getAsJsonArray("orders").get(0).getAsJsonObject();
    }

    @Test
    public void ratingThePassengerRefusesABannedWord() throws Exception {
        OrderDetailsActivity d = details();
        assertEquals("D5001", ((TextView) d.findViewById(R.id.tvOrderNo)).getText().toString());
        assertEquals("广州-清远", ((TextView) d.findViewById(R.id.tvLine)).getText().toString());
        assertEquals(DateUtil.getDateStringForTime(order().get("create_time").getAsString(), "yy年MM月dd日 HH:mm"),
                ((TextView) d.findViewById(R.id.tvCreateTime)).getText().toString());
        assertEquals("已支付", ((TextView) d.findViewById(R.id.tvPayStatus)).getText().toString());
        click(d, R.id.tvComment);
        Dialog dlg = ShadowDialog.getShownDialogs().stream().filter(x -> x.findViewById(R.id.tvStarTip) != null).findFirst().get();
        await(() -> ((TextView) dlg.findViewById(R.id.tvStarTip)).getText().toString().equals("好"));
        ((TextView) dlg.findViewById(R.id.etCommentOther)).setText("乘客骂司机是骗子");
        dlg.findViewById(R.id.btnComment).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertTrue(!order().has("comment"));

        ((TextView) dlg.findViewById(R.id.etCommentOther)).setText("乘客很准时");
        ShadowToast.reset();
        dlg.findViewById(R.id.btnComment).performClick();
        await(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("4", order().getAsJsonObject("comment").get("score").getAsString());
        assertEquals("乘客很准时", order().getAsJsonObject("comment").get("other").getAsString());
    }

    @Test
    public void anOrderGoesIntoThePrintQueue() throws Exception {
        OrderDetailsActivity d = details();
        click(d, R.id.tvPutInPrintPool);
        ShadowToast.reset();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        await(() -> "排队成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("排队", order().get("print_status").getAsString());
    }

    @Test
    public void printSendsTheOrdersLabelToThePrinterFound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        OrderDetailsActivity d = details();
        click(d, R.id.tvPrint);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("HM-A300");
        shadowOf(printer).setBluetoothClass(new BluetoothClass(BluetoothClass.Device.Major.IMAGING));
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        RecyclerView printers = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        await(() -> printers.getChildCount() == 2);
        ((ViewGroup) printers.getChildAt(1)).getChildAt(0).performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvPrint) != null);

        int printed = PrinterHelper.printed.size();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPrint).performClick();
        assertEquals(printed + 1, PrinterHelper.printed.size());
        String label = PrinterHelper.printed.get(printed);
        assertTrue(label, label.contains("D5001") && label.contains("广州-清远") && label.contains("乘客5001"));
    }

    private static void scan(OrderDetailsActivity d, String printer) {
        click(d, R.id.tvScanPrint);
        ShadowActivity.IntentForResult scan = shadowOf(d).getNextStartedActivityForResult();
        ShadowToast.reset();
        shadowOf(d).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("codedContent", printer));
    }

    @Test
    public void scanPrintSendsTheOrderAndAsksBeforePrintingAgain() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        OrderDetailsActivity d = details();
        scan(d, "PRN-01");
        await(() -> "已发送打印".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已打印", order().get("print_status").getAsString());

        scan(d, "PRN-02");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvContent) instanceof TextView
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvContent)).getText().toString().contains("已打印"));
        assertEquals("PRN-01", order().get("printer").getAsString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        await(() -> "已发送打印".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("PRN-02", order().get("printer").getAsString());
        assertEquals(2, order().get("print_times").getAsInt());
    }

    @Test
    public void theShuntDriversMapAsksForHisLastPosition() throws Exception {
        OrderDetailsActivity d = details();
        assertEquals("13900000012", ((TextView) d.findViewById(R.id.tvFlowDriverMobile)).getText().toString());
        while (shadowOf(d).getNextStartedActivity() != null) ;
        click(d, R.id.tvFlowDriverLocation);
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(DriverMapActivity.class.getName(), next.getComponent().getClassName());
        DriverMapActivity map = Robolectric.buildActivity(DriverMapActivity.class, next).setup().get();
        assertEquals("王师傅", ((TextView) map.findViewById(R.id.tvFlowDriverName)).getText().toString());
        assertEquals("(粤A88888)", ((TextView) map.findViewById(R.id.tvFlowVehicleNo)).getText().toString());
        assertEquals("13900000012", ((TextView) map.findViewById(R.id.tvFlowDriverMobile)).getText().toString());

        LBSTraceClient km = new LBSTraceClient(map); // the shunt driver's phone
        km.startTrace(new Trace(152434L, "KM-2001"), null);
        km.startGather(null);
        LBSTraceClient.deliver(new com.baidu.trace.model.LatLng(23.2, 113.3));
        km.stopTrace(null, null);
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> "获取地理位置失败".equals(ShadowToast.getTextOfLatestToast())); // found; the map stand-in has no addresses
    }
}
