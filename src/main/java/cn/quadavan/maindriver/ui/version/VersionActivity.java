/*
 * Shows a version screen with the installed version and the latest version taken from the "detail"
 * intent extra, plus its release time and up to five change notes. It downloads the APK itself
 * through a DownloadHelper, which reports back through mHandler. The handler moves the progress
 * bar, starts installation or shows a failure dialog. The top-right button loads version history,
 * and leaving the screen cancels any running download.
 */
package cn.quadavan.maindriver.ui.version;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarActivity;
import cn.quadavan.maindriver.common.Constants;
import cn.quadavan.maindriver.common.DownloadHelper;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyHelper;
import com.selsaza.p.dycom.common.SystemHelper;
import cn.quadavan.maindriver.http.HttpTask;
import com.selsaza.p.core.util.ButtonUtils;
import com.selsaza.p.dycom.util.DateUtil;
import com.selsaza.p.core.util.ScreenUtil;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class VersionActivity extends TopBarActivity {

    private TextView tvProgress;
    private TextView tvUpdate;
    private TextView tvBgBlue;
    private TextView tvReleaseTime;

    private JsonObject detail;
    /**
     * This is created only when the latest version differs from the installed one. While it is
     * null, the update button does nothing.
     */
    private DownloadHelper downloadHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version);

        setTopBarTitle("版本更新");
        hideSpitLine();
        showSpitGap();
        showTopRightIcon();
        setBarBackgroundColor(Color.WHITE, true);

        // checkUpdate needs both this object and the views bound in initView, so this order is
        // required.
        detail = GsonHelper.fromJson(getIntent().getStringExtra("detail"), JsonObject.class);
        initView();
        checkUpdate();
    }

    @Override
    protected void onDestroy() {
        // A download still running is stopped so it no longer reports to this screen's handler.
        if (downloadHelper != null) downloadHelper.cancelDownload();
        super.onDestroy();
    }

    private void initView() {
        tvReleaseTime = findViewById(R.id.tvReleaseTime);
        tvBgBlue = findViewById(R.id.tvBgBlue);
        tvProgress = findViewById(R.id.tvProgress);
        tvUpdate = findViewById(R.id.tvUpdate);

        TextView fivTopRight = findViewById(R.id.fivTopRight);
        fivTopRight.setText("历史版本");
        // The dimension is in pixels but setTextSize(float) takes sp, which is why px2sp converts
        // it.
        fivTopRight.setTextSize(ScreenUtil.px2sp(this, getResources().getDimensionPixelOffset(R.dimen.ts26)));
        fivTopRight.setTextColor(getResources().getColor(R.color.ml_text_blue2));

        MyHelper.setText("版本" + SystemHelper.getAppVersionName(this), this, R.id.tvVersion);

        changeStatus(false);
    }

    /**
     * Each note goes into a view tagged with a fixed prefix plus an index from 0 to 4. With two
     * notes, views 0–1 show text and views 2–4 are gone. Notes past the fifth are dropped, and a
     * null list hides all five.
     */
    private void setUpdates(final String updateTime, List<String> updates) {
        tvReleaseTime.setText(updateTime == null ? "" : updateTime);

        if (updates == null) updates = Collections.emptyList();

        final View root = findViewById(R.id.root);
        if (root == null) return;

        for (int i = 0; i < 5; i++) {
            final View tvDetail = root.findViewWithTag("更新内容" + i);
            if (tvDetail == null || !(tvDetail instanceof TextView)) continue;

            tvDetail.setVisibility(updates.size() > i ? View.VISIBLE : View.GONE);
            if (updates.size() > i) ((TextView) tvDetail).setText(updates.get(i));
        }
    }

    private void checkUpdate() {
        // Without a payload the screen shows only the installed version and the idle button.
        if (detail == null) return;

        final String version = GsonHelper.joAsString(detail, "version");
        final String url = GsonHelper.joAsString(detail, "url");
        // The release time is formatted by DateUtil with the pattern yyyy-MM-dd HH:mm.
        final String updateTime = DateUtil.secondsS2S(GsonHelper.joAsString(detail, "update_time"), "yyyy-MM-dd HH:mm");

        List<String> updates = new ArrayList<>();
        // Notes are read only when "version_update_detail" is an array, and each element is taken
        // as a string.
        if (detail.has("version_update_detail") && detail.get("version_update_detail").isJsonArray()) {
            for (JsonElement jsonElement : detail.getAsJsonArray("version_update_detail")) {
                updates.add(jsonElement.getAsString());
            }
        }

        setUpdates(updateTime, updates);

        ((TextView) findViewById(R.id.tvLastVersion)).setText("V" + version);
        // Versions are compared as exact strings. When they match, the button is hidden and no
        // downloader is created.
        if (version.equals(SystemHelper.getAppVersionName(this))) {
            tvUpdate.setVisibility(View.INVISIBLE);
            return;
        }

        if (downloadHelper == null) {
            // The helper writes to Constants.FILE_APK, the same path the handler installs from
            // when the download completes.
            downloadHelper = new DownloadHelper(url, Constants.FILE_APK, mHandler);
        }
    }

    private void changeStatus(boolean updating) {
        tvUpdate.setVisibility(updating ? View.INVISIBLE : View.VISIBLE);
        tvProgress.setVisibility(updating ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.vBgLightBlue).setVisibility(updating ? View.VISIBLE : View.INVISIBLE);
        // The cancel control exists only while downloading; otherwise GONE removes it from the
        // layout.
        findViewById(R.id.tvCancelUpdate).setVisibility(updating ? View.VISIBLE : View.GONE);
        // The bar is reset to zero width before its visibility changes.
        updateProgress(0, 100);
        tvBgBlue.setVisibility(updating ? View.VISIBLE : View.INVISIBLE);
    }

    private void updateProgress(int progress, int total) {
        // A zero total counts as 100. For example, 25 of 200 gives 12 (12.5 truncated), and a 400
        // px button gives a 48 px bar.
        int percent = (int) (progress * 100.0 / (total == 0 ? 100 : total));

        tvProgress.setText(percent + "%");

        ViewGroup.LayoutParams layoutParams = tvBgBlue.getLayoutParams();
        layoutParams.width = tvUpdate.getWidth() * percent / 100;
        tvBgBlue.setLayoutParams(layoutParams);
    }

    /**
     * The handler is bound to the looper of the thread that builds the activity, which is the main
     * thread, so download callbacks can touch views here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
                case 1:// 进度条
                    // For progress messages, obj must be a JsonObject with integer "total" and
                    // "progress" fields.
                    JsonObject object = (JsonObject) msg.obj;
                    int total = GsonHelper.joAsInt(object, "total");
                    int progress = GsonHelper.joAsInt(object, "progress");
                    updateProgress(progress, total);
                    break;

                case 2:// 安装包下载完成，开始安装
                    SystemHelper.installApk(getThisActivity(), Constants.FILE_APK);
                    break;

                case 3: // 安装包下载异常，弹窗提示
                    failDownloadApk();
                    break;
            }
        }
    };

    private void failDownloadApk() {
        String msg = "安装包下载异常，可到应用宝搜索“星驰出行”下载";
        // The first element of the returned array is the dialog. Its confirm listener opens a
        // fixed download page URL.
        Dialog dialog = (Dialog) MyHelper.buildSaveHintDlg(this, msg, (View.OnClickListener) view ->
                SystemHelper.openUrl(this, "https://app-download.example/freeRead/app/index.php?i=8&c=entry&m=hf_special_car&do=app_download&op=main"))[0];
        dialog.show();
    }

    private void goToHistoryVersions() {
        Map<String, String> map = getMyApp().getReqParams("api_version", "history");
        map.put("m", "mobile_manage");
        map.put("app_user_type", "1");

        // An object in "data" carries a message to toast. An array means history exists, and the
        // whole response goes to HistoryVersionsActivity, which reads the array itself.
        HttpTask.launchGet(VersionActivity.this, map, (response, requestId) -> {
            JsonElement data = response.get("data");

            if (data.isJsonObject()) {
                toastMsg(GsonHelper.joAsString(data, "message"));

            } else if (data.isJsonArray()) {
                Intent intent = new Intent(VersionActivity.this, HistoryVersionsActivity.class);
                intent.putExtra("detail", response.toString());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are ignored before any action is taken.
        if (ButtonUtils.isFastDoubleClick()) return;

        switch (v.getId()) {
            case R.id.tvUpdate:
                // A download starts only when a helper exists and nothing is running, so repeated
                // taps cannot start two downloads.
                if (downloadHelper != null && !downloadHelper.isDownloading()) {
                    downloadHelper.startDownload();
                    changeStatus(true);
                }
                break;

            case R.id.tvCancelUpdate:
                if (downloadHelper != null) downloadHelper.cancelDownload();
                // The screen returns to idle even when no helper was ever created.
                changeStatus(false);
                break;

            case R.id.fivTopRight:
                goToHistoryVersions();
                break;

            default:
                super.onClick(v);
                break;
        }
    }

}
