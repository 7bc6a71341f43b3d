package cn.quadavan.maindriver.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.quadavan.maindriver.MainFragmentManager;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.ServerTest;
import cn.quadavan.maindriver.bean.ArrangeInfo;
import standin.Store;

/** The 任务 tab: the driver's trips by tab, start and finish service. */
@RunWith(RobolectricTestRunner.class)
public class ArrangeFragmentTest extends ServerTest {

    static MainFragmentManager tasks() throws Exception {
        MainFragmentManager main = mainScreen();
        click(main, R.id.vArrangeTab);
        await(() -> list(main) != null && list(main).getAdapter().getCount() > 0);
        return main;
    }

    static ListView list(MainFragmentManager main) {
        return main.getArrangeFragment() == null || main.getArrangeFragment().getView() == null
                ? null : main.getArrangeFragment().getView().findViewById(R.id.lvArrangeList);
    }

    static View row(MainFragmentManager main, int i) {
        ListView lv = list(main);
        return lv.getAdapter().getView(i, null, lv);
    }

    static String code(MainFragmentManager main, int i) {
        return ((ArrangeInfo) list(main).getAdapter().getItem(i)).getArrangeCode();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    public static void gps(boolean on) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    public static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    @Before
    public void resetFirstTrip() {
        JsonObject a = server.store().data().getAsJsonArray("arranges").get(0).getAsJsonObject();
        a.addProperty("main_driver_service_status", 0);
        a.addProperty("driver_confirm_status", "5");
    }

    @Test
    public void tabsListTheDriversTripsByState() throws Exception {
        MainFragmentManager main = tasks();
        assertEquals(3, list(main).getAdapter().getCount());
        assertEquals("广州-清远", text(row(main, 0), R.id.tvLineName));
        assertEquals("开始服务", text(row(main, 0), R.id.btnOp));
        assertEquals(new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date(server.store().data().getAsJsonArray("arranges").get(0).getAsJsonObject().get("pick_up_time").getAsLong() * 1000)),
                ((TextView) ((ViewGroup) row(main, 0).findViewById(R.id.llPickTime)).getChildAt(1)).getText().toString()); // 接客时间
        assertEquals(View.GONE, ((View) row(main, 1).findViewById(R.id.llPickTime).getParent()).getVisibility()); // the bus: 发车时间 alone

        main.sendBroadcast(new Intent("cn.quadavan.maindriver.action.SHOW_ARRANGE").putExtra("tagName", "报账不符")
                .putExtra("isNeedRefresh", true));
        await(() -> list(main).getAdapter().getCount() == 2 && code(main, 0).equals("A20261209004"));
        assertEquals("重新报账", text(row(main, 0), R.id.btnRenderAccount));
        click(main, R.id.rlTab3);
        await(() -> list(main).getAdapter().getCount() == 1 && code(main, 0).equals("A20261208005"));
        assertEquals(View.GONE, row(main, 0).findViewById(R.id.btnRenderAccount).getVisibility());
    }

    @Test
    public void anotherTabLoadsFromItsFirstPageAfterLoadingMore() throws Exception {
        MainFragmentManager main = tasks();
        main.getArrangeFragment().onLoadMore(null);
        await(() -> page(-1).equals("2"));
        int asked = server.store().calls("T:driverArranges").size();
        main.sendBroadcast(new Intent("cn.quadavan.maindriver.action.SHOW_ARRANGE").putExtra("tagName", "报账不符")
                .putExtra("isNeedRefresh", true));
        await(() -> server.store().calls("T:driverArranges").size() > asked);
        assertEquals("报账不符", server.store().calls("T:driverArranges").get(asked).params().get("keyCode").getAsString());
        assertEquals("1", page(asked));
    }

    /** The page the i-th list request asked for (-1: the last). */
    private static String page(int i) {
        List<Store.Call> calls = server.store().calls("T:driverArranges");
        return calls.get(i < 0 ? calls.size() + i : i).params().get("page_index").getAsString();
    }

    @Test
    public void startAndFinishServiceChangeTheTrip() throws Exception {
        gps(true);
        MainFragmentManager main = tasks();
        row(main, 0).findViewById(R.id.btnOp).performClick();
        confirm();
        await(() -> server.store().data().getAsJsonArray("arranges").get(0).getAsJsonObject()
                .get("main_driver_service_status").getAsInt() == 5);
        await(() -> list(main).getAdapter().getCount() == 3 && text(row(main, 0), R.id.btnOp).equals("完成服务"));

        row(main, 0).findViewById(R.id.btnOp).performClick();
        confirm();
        await(() -> list(main).getAdapter().getCount() == 2);
        assertEquals("15", server.store().data().getAsJsonArray("arranges").get(0).getAsJsonObject()
                .get("driver_confirm_status").getAsString());
        await(() -> ((TextView) main.findViewById(R.id.tvUnAccountNum)).getText().toString().equals("4"));
    }

    @Test
    public void gpsOffAsksToOpenTheGpsSettings() throws Exception {
        gps(false);
        MainFragmentManager main = tasks();
        row(main, 0).findViewById(R.id.btnOp).performClick();
        confirm();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm) != null
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("请打开手机GPS后再开始服务", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvContent));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        assertEquals(0, server.store().data().getAsJsonArray("arranges").get(0).getAsJsonObject()
                .get("main_driver_service_status").getAsInt());
    }
}
