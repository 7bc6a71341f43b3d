/*
 * Shows a popup that offers an app update with the target version and up to five change notes. The
 * user can start the download through UpdateHelper, and a bar whose width follows the percentage
 * shows progress. Callers push progress through updateProgress and end the flow with update or
 * failDownloadApk. A system-config flag hides the close and cancel controls to force the update,
 * and a link fetches the version history.
 */
package cn.quadavan.maindriver.ui.version;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.common.Constants;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyApplication;
import cn.quadavan.maindriver.common.MyHelper;
import com.selsaza.p.dycom.common.SystemHelper;
import cn.quadavan.maindriver.common.UpdateHelper;
import cn.quadavan.maindriver.http.HttpTask;

import com.selsaza.p.dycom.common.PermissionHelper;
import com.selsaza.p.dycom.util.DialogUtil;
import com.google.gson.JsonElement;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MyUpdateDialog extends Dialog implements View.OnClickListener {

    private TextView tvProgress;
    private TextView tvUpdate;
    private TextView tvBgBlue;
    private TextView tvReleaseTime;

    private Activity context;

    public MyUpdateDialog(Activity context, String lastVersion) {
        super(context, R.style.MyPushDialog);
        // The content must be set before changeDialogWidth and every findViewById call, since
        // those need the inflated layout.
        setContentView(R.layout.my_update_dlg);
        this.context = context;
        changeDialogWidth();

        ((TextView) findViewById(R.id.tvLastVersion)).setText("V" + lastVersion);

        initView();
    }

    private boolean isVersionMustUpdate() {
        // A missing key counts as false, so the update is optional unless the configuration says
        // otherwise.
        return ((MyApplication) getContext().getApplicationContext()).getSysConf()
                .getBoolean("isVersionMustUpdate", false);
    }

    /**
     * Each note goes into a view found by a tag made of a fixed prefix plus an index from 0 to 4.
     * With three notes, views 0–2 show text and views 3–4 are gone. Notes past the fifth are
     * dropped, and a null list hides all five.
     */
    public void setUpdates(final String updateTime, List<String> updates) {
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the popup closes only through its own buttons or a caller's
        // dismiss.
        if (keyCode == KeyEvent.KEYCODE_BACK) return true;
        return super.onKeyDown(keyCode, event);
    }

    private void changeDialogWidth() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The popup takes 80% of the screen width, for example 864 px on a 1080 px wide display.
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(params);
    }

    private void initView() {
        tvReleaseTime = findViewById(R.id.tvReleaseTime);
        tvBgBlue = findViewById(R.id.tvBgBlue);
        tvProgress = findViewById(R.id.tvProgress);
        tvUpdate = findViewById(R.id.tvUpdate);
        tvUpdate.setOnClickListener(this);

        final View fivClose = findViewById(R.id.fivClose);
        final View tvCancel = findViewById(R.id.tvCancelUpdate);
        final boolean isVersionMustUpdate = isVersionMustUpdate();
        final TextView tvHistoryVersions = findViewById(R.id.tvHistoryVersions);

        // INVISIBLE keeps the close icon's space in the layout, while GONE removes the cancel
        // button completely.
        fivClose.setVisibility(isVersionMustUpdate ? View.INVISIBLE : View.VISIBLE);
        tvCancel.setVisibility(isVersionMustUpdate ? View.GONE : View.VISIBLE);
        fivClose.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvHistoryVersions.setOnClickListener(this);

        tvHistoryVersions.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvHistoryVersions.getPaint().setAntiAlias(true);

        changeStatus(false);
    }

    /**
     * When updating is true, the button gives way to the percent text and its light background. In
     * either state the bar is reset to 0%.
     */
    private void changeStatus(boolean updating) {
        tvUpdate.setVisibility(updating ? View.INVISIBLE : View.VISIBLE);
        tvProgress.setVisibility(updating ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.vBgLightBlue).setVisibility(updating ? View.VISIBLE : View.INVISIBLE);
        updateProgress(0, 100);
    }

    public void updateProgress(int progress, int total) {
        // A zero total is replaced by 100 so there is no division by zero. For example, 30 of 60
        // gives 50, and with a 400 px wide tvUpdate the bar becomes 200 px. Before layout the
        // width is 0, so the bar stays at 0 px.
        int percent = (int) (progress * 100.0 / (total == 0 ? 100 : total));

        tvProgress.setText(percent + "%");

        ViewGroup.LayoutParams layoutParams = tvBgBlue.getLayoutParams();
        layoutParams.width = tvUpdate.getWidth() * percent / 100;
        tvBgBlue.setLayoutParams(layoutParams);
    }

    public void update() {
        // The popup is dismissed first, then the APK saved at Constants.FILE_APK is handed to the
        // installer.
        dismiss();

        SystemHelper.installApk(getContext(), Constants.FILE_APK);
    }

    public void failDownloadApk() {
        dismiss();

        String msg = "安装包下载异常，可到应用宝搜索“星驰出行”下载";
        // The confirm action opens a fixed download page URL.
        DialogUtil.INSTANCE.showCancelConfirmDlg(getContext(), msg, view ->
                SystemHelper.openUrl(getContext(), "https://app-download.example/freeRead/app/index.php?i=8&c=entry&m=hf_special_car&do=app_download&op=main"));
    }

    private void goToHistoryVersions() {
        if (!(context instanceof Activity)) return;

        Map<String, String> map = ((MyApplication) context.getApplication()).getReqParams("api_version", "history");
        map.put("m", "mobile_manage");
        map.put("app_user_type", "1");

        HttpTask.launchGet(getContext(), map, (response, requestId) -> {
            // An object in "data" carries a message to show. An array means history exists, and
            // the whole response goes to HistoryVersionsActivity.
            JsonElement data = response.get("data");

            if (data.isJsonObject()) {
                MyHelper.showMsg(getContext(), GsonHelper.joAsString(data, "message"));

            } else if (data.isJsonArray()) {
                Intent intent = new Intent(getContext(), HistoryVersionsActivity.class);
                intent.putExtra("detail", response.toString());
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fivClose:
            case R.id.tvCancelUpdate:
                // UpdateHelper is told to stop before the popup closes, both for the close icon
                // and for cancel.
                UpdateHelper.getInstance().cancel();
                dismiss();
                break;

            case R.id.tvUpdate:
                // Nothing happens until storage permission is granted. After that, UpdateHelper
                // starts the update and the popup switches to its progress view.
                if (PermissionHelper.checkStoragePermission(context)) {
                    UpdateHelper.getInstance().update();
                    changeStatus(true);
                }
                break;

            case R.id.tvHistoryVersions:
                goToHistoryVersions();
                break;
        }
    }

}
