/*
 * Shows a settings screen with two toggles backed by boolean preferences in the app's system
 * configuration, plus actions to clear cached data and log out. initView reads each stored flag
 * and passes it to switchFiv, which paints the toggle, stores "1" or "0" in the view's tag and
 * writes the flag back. onClick reads that tag to work out the opposite state, so the tag holds
 * the current state between clicks. The fragment-show toggle reports the new state to the server
 * and repaints only in the request callback, while the speech toggle changes at once.
 */
package cn.quadavan.maindriver.ui.mine;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarActivity;
import cn.quadavan.maindriver.common.MyHelper;
import com.selsaza.p.dycom.common.SystemHelper;
import cn.quadavan.maindriver.http.HttpTask;
import cn.quadavan.maindriver.room.dao.ArrangeFenceDao;
import cn.quadavan.maindriver.room.dao.ReportTimeArrangeDao;
import cn.quadavan.maindriver.room.dao.UnreportArrangeDao;
import cn.quadavan.maindriver.room.db.ArrangeFenceDB;
import cn.quadavan.maindriver.room.db.ReportTimeArrangeDB;
import cn.quadavan.maindriver.room.db.UnreportArrangeDB;
import cn.quadavan.maindriver.ui.account.LoginActivity;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.Map;

public class SettingActivity extends TopBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setTopBarTitle("设置");
        hideSpitLine();
        showSpitGap();
        initView();
    }

    private void initView() {
        // Because switchFiv writes each value back, the first launch stores the defaults: true for
        // fragment show and false for speech.
        MyHelper.setText("版本" + SystemHelper.getAppVersionName(this), this, R.id.tvVersion);
        boolean findOrderFlag = getMyApp().getSysConf().getBoolean("isFragmentShow", true);
        boolean orderSpeechFlag = getMyApp().getSysConf().getBoolean("isOrderSpeech", false);
        switchSpitShow(findOrderFlag);
        switchOrderSpeech(orderSpeechFlag);
    }

    private void switchSpitShow(boolean open) {
        TextView targetView = findViewById(R.id.fivSpitShow);
        switchFiv(targetView, "isFragmentShow", open);
    }

    private void switchOrderSpeech(boolean open) {
        TextView targetView = findViewById(R.id.fivOrderSpeech);
        switchFiv(targetView, "isOrderSpeech", open);
    }

    /**
     * Paints one toggle and saves its state. A null or empty prefKey changes only the view, and a
     * missing view returns early so nothing is saved.
     */
    private void switchFiv(TextView targetView, String prefKey, boolean open) {
        if (null == targetView) {
            return;
        }
        // onClick compares this tag with "0", so it must stay exactly "1" or "0".
        targetView.setTag(open ? "1" : "0");
        // The two entity strings select one of two icon-font glyphs, one for each state.
        targetView.setText(Html.fromHtml(open ? "&#xe673;" : "&#xe674;"));
        targetView.setTextColor(getResColor(open ? R.color.ml_text_green : R.color.ml_text_light_grey));
        if (!TextUtils.isEmpty(prefKey)) {
            // commit writes synchronously, so the value is stored before this method returns.
            getMyApp().getSysConf().edit().putBoolean(prefKey, open).commit();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fivOrderSpeech:
                // A tag of "0" means off, so the equals check yields true and the switch turns on.
                // A tag of "1" yields false and turns it off.
                switchOrderSpeech("0".equals(v.getTag()));
                break;
            case R.id.fivSpitShow:
                // open is fixed before the request. The tag does not change until the callback
                // runs, so repeated taps send the same value.
                boolean open = "0".equals(v.getTag());
                Map<String, String> params = getMyApp().getReqParams("api_driver_info", "updateDriverSubStatus");
                params.put("sub_status", open ? "1" : "0");
                // The view and preference change only inside this callback. If it never runs, the
                // toggle keeps its old state.
                HttpTask.launchPost(this, params, (data, message) -> {
                    switchSpitShow(open);
                });
                break;
            case R.id.llClearCache:
                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("确定清除缓存？")
                        .setConfirmText("确 定")
                        .setCancelText("取 消")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                SharedPreferences.Editor editor = getMyApp().getSysConf().edit();
                                // Only the accountCache entry is removed; the two toggle flags
                                // remain.
                                editor.remove("accountCache");
                                editor.commit();
                                // The three tables are wiped on a separate thread, because Room
                                // refuses database work on the main thread by default.
                                new Thread(() -> {
                                    ReportTimeArrangeDao rtaDao = ReportTimeArrangeDB.getInstance(SettingActivity.this).getReportTimeArrangeDao();
                                    ArrangeFenceDao afDao = ArrangeFenceDB.getInstance(SettingActivity.this).getArrangeFenceDao();
                                    UnreportArrangeDao uaDao = UnreportArrangeDB.getInstance(SettingActivity.this).getUnreportArrangeDao();
                                    rtaDao.deleteAll();
                                    afDao.deleteAll();
                                    uaDao.deleteAll();
                                }).start();
                                // The toast appears as soon as the thread starts, so it can show
                                // before the deletes finish.
                                toastMsg("缓存清除完毕");
                            }
                        })
                        .show();
                break;
            case R.id.btnLogout:
                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("确定退出当前账号？")
                        .setConfirmText("确 定")
                        .setCancelText("取 消")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                // The account is logged out before the login screen starts.
                                getMyApp().logout();
                                startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                            }
                        })
                        .show();
                break;
            default:
                // Any id not handled here goes to the top bar's own click handling.
                super.onClick(v);
                break;
        }
    }
}
