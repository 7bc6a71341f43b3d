package cn.quadavan.maindriver.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.quadavan.maindriver.MainFragmentManager;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.ServerTest;
import cn.quadavan.maindriver.bean.FlowDriverMoney;

/** The 我的 screens no menu opens: sign-up, the driver's QR code, service score records, a flow driver's orders. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest extends ServerTest {

    private static ListAdapter items(ListView lv) {
        return ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
    }

    @Test
    public void qrCodeCarriesTheDriversId() throws Exception {
        login();
        MyOrcodeActivity a = Robolectric.buildActivity(MyOrcodeActivity.class).setup().get();
        assertEquals("张师傅", ((TextView) a.findViewById(R.id.tvUserName)).getText().toString());
        Bitmap b = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.ivOrcode)).getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        BinaryBitmap bits = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)));
        assertEquals("1001", new QRCodeReader().decode(bits).getText());
    }

    @Test
    public void serviceScoresListTheDriversRecordsAndADeductionCanBeComplainedAbout() throws Exception {
        login();
        ServiceScoreListActivity a = Robolectric.buildActivity(ServiceScoreListActivity.class).setup().get();
        await(() -> a.serviceScoreItemViewAdapter.getCount() == 2);
        ListView lv = a.findViewById(R.id.lvServiceScoreList);
        android.view.View row = a.serviceScoreItemViewAdapter.getView(1, null, lv);
        assertEquals("-3", ((TextView) row.findViewById(R.id.tvOpCoin)).getText().toString());
        assertEquals("点击申诉", ((TextView) row.findViewById(R.id.tvComplain)).getText().toString());
        row.findViewById(R.id.llItemBody).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.etComplainReason)).setText("乘客误会");
        d.findViewById(R.id.tvSubmit).performClick();
        JsonObject s = server.store().data().getAsJsonArray("service_scores").get(1).getAsJsonObject();
        await(() -> s.get("complain_status").getAsString().equals("1"));
        assertEquals("乘客误会", s.get("complain_reason").getAsString());
        await(() -> ((TextView) row.findViewById(R.id.tvComplain)).getText().toString().equals("待处理"));
    }

    @Test
    public void settledFlowOrdersShowTheirMoney() throws Exception {
        FlowDriverMoney m = FlowDriverMoney.newInstance(new JSONObject(
                "{\"flow_driver_id\":\"2001\",\"flow_driver_name\":\"王师傅\",\"start_time\":\"1764547200\",\"flow_distance\":\"20.5\",\"flow_money\":\"41\"}"));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MeWalletDetailActivity.class)
                .putExtra("flowDriverId", "2001").putExtra("flowDriverMoney", m).putExtra("time_wallet_option", 2);
        MeWalletDetailActivity a = Robolectric.buildActivity(MeWalletDetailActivity.class, i).setup().get();
        ListView lv = a.findViewById(R.id.lvFlowMoneyDetailList);
        await(() -> items(lv).getCount() == 2);
        assertEquals("[总费用41元] [总距离20.5公里] [总单数2]", ((TextView) a.findViewById(R.id.tvDriverName)).getText().toString());
        android.view.View row = items(lv).getView(0, null, lv);
        assertEquals("分流费用：25元", ((TextView) row.findViewById(R.id.tvFlowMoney)).getText().toString());
    }

    @Test
    public void aNewDriverSignsUpWithAnSmsCodeThenGivesName() throws Exception {
        RegisterMobileActivity reg = Robolectric.buildActivity(RegisterMobileActivity.class).setup().get();
        type(reg, R.id.etPhone, "13800000009");
        click(reg, R.id.btnSmsCode);
        await(() -> server.store().smsCode("13800000009") != null);
        type(reg, R.id.etSmsCode, server.store().smsCode("13800000009"));
        type(reg, R.id.etPassword, "abcd1234");
        click(reg, R.id.btnRegSubmit);
        await(() -> shadowOf(reg).peekNextStartedActivity() != null);
        JsonObject d = server.store().driverByMobile("13800000009");
        assertEquals("abcd1234", d.get("password").getAsString());

        RegisterUserInfoActivity info = Robolectric.buildActivity(RegisterUserInfoActivity.class,
                shadowOf(reg).getNextStartedActivity()).setup().get();
        type(info, R.id.etNickName, "赵师傅");
        click(info, R.id.ivSexMale);
        click(info, R.id.btnSubmit);
        await(() -> shadowOf(info).peekNextStartedActivity() != null);
        assertEquals(MainFragmentManager.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertEquals("赵师傅", d.get("driver_name").getAsString());
        assertEquals("1", d.get("sex").getAsString());
    }
}
