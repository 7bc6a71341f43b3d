/*
 * Screen where a driver looks up a vehicle by licence plate and binds it with an SMS code that the
 * car owner receives. A search fills detailMap from the server reply and redraws the detail.
 * Tapping the bind button sends a code to detailMap's send_mobile, then opens or reopens the code
 * dialog and starts a 60-second countdown. Confirming the dialog posts the plate from detailMap
 * with the entered code, and success closes the screen. detailMap is the state that links the
 * three requests.
 */
package cn.quadavan.maindriver.ui.mine.bind_car;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.quadavan.maindriver.R;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyHelper;
import cn.quadavan.maindriver.http.HttpTask;
import cn.quadavan.maindriver.ui.BindTopBarActivity;
import com.selsaza.p.core.util.ButtonUtils;
import com.selsaza.p.dycom.util.DialogUtil;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BindCarActivity extends BindTopBarActivity {
    /**
     * The single running countdown; while it is not disposed, countDown will not start another,
     * and onDestroy disposes it.
     */
    private Disposable countDownTimer;
    private TextView tvResend, tvBindCar;
    /**
     * Built on the first code-send callback and reused afterwards, so its click listeners and
     * captured code field stay the same across shows.
     */
    private Dialog bindDlg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindContentView(R.layout.activity_bind_car);
        hideSpitLine();
        showSpitGap();
        setBarBackgroundColor(Color.WHITE, true);
        setTopBarTitle("绑定车辆");
        init();
    }

    private void init() {
        tvBindCar = findViewById(R.id.tvBindCar);
    }

    /**
     * Posts a Search request for the plate and clears detailMap on every reply. A 300 or 400 reply
     * shows its message in a dialog and leaves the detail empty. Only a 200 reply refills it from
     * the data object, and the view is redrawn in every case.
     */
    private void queryCar(String query) {
        Map<String, String> params = getMyApp().getReqParams("api_app_driving_car_bound", "Search");
        params.put("m", "dy_user");
        // The driver id from the common parameters is sent again under user_id.
        params.put("user_id", params.get("driver_id"));
        params.put("mobile_type", "20");
        params.put("license_plate_num", query);
        HttpTask task = new HttpTask(this, "", (data, message) -> {
            detailMap.clear();
            String code = GsonHelper.joAsString(data, "code");
            String msg = GsonHelper.joAsString(data, "msg");
            if ("300".equals(code)) {
                DialogUtil.showConfirmDlg(this, msg, null);
            } else if ("400".equals(code)) {
                DialogUtil.showConfirmDlg(this, msg, null);
            } else if ("200".equals(code)) {
                JsonObject jsonData = data.getAsJsonObject("data");
                detailMap.putAll(GsonHelper.toMap(jsonData));
            }
            rebindDetail();
        });
        task.setDealErrorModel(HttpTask.ALWAYS_CALLBACK);
        task.launchPost(params);
    }

    private void showBindDlg(String ownerName, String ownerMobile) {
        // On a repeat send the existing dialog is reset instead of rebuilt: the code field is
        // emptied, the owner text is refreshed, and the dialog is shown only if it is hidden.
        if (null != bindDlg) {
            TextView etContent = bindDlg.findViewById(R.id.etContent);
            etContent.setText("");
            TextView tvContent = bindDlg.findViewById(R.id.tvContent);
            tvContent.setText(Html.fromHtml(String.format("已发送验证码给车主%1$s (<font color='#23BCFF'>%2$s</font>)，请向车主索要验证码并输入", ownerName, ownerMobile)));
            if (!bindDlg.isShowing()) {
                bindDlg.show();
            }
            return;
        }
        bindDlg = DialogUtil.createDlg(this, R.layout.dlg_unbind_car);
        TextView tvTitle = bindDlg.findViewById(R.id.tvTitle);
        tvTitle.setText("绑定车辆");
        TextView etContent = bindDlg.findViewById(R.id.etContent);
        // Pins each button to its measured width when the dialog shows, so switching between
        // countdown text such as "60s" and the full label keeps the width. tvResend is assigned
        // below but before show, so it is set when this runs.
        bindDlg.setOnShowListener(dialogInterface -> {
            tvResend.setWidth(tvResend.getWidth());
            tvBindCar.setWidth(tvBindCar.getWidth());
        });
        bindDlg.setCanceledOnTouchOutside(false);
        tvResend = bindDlg.findViewById(R.id.tvResend);
        tvResend.setOnClickListener(v -> {
            // Resends to the same send_mobile from the search result. The countdown makes this
            // button unclickable while it runs.
            sendSmsCode("" + (detailMap.get("send_mobile")));
        });
        bindDlg.findViewById(R.id.btnCancel).setOnClickListener(v -> {
            if (bindDlg.isShowing()) {
                bindDlg.dismiss();
            }
        });
        // Sends the plate from the search result with the trimmed code.
        bindDlg.findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            String smsCode = etContent.getText().toString().trim();
            bindCar("" + (detailMap.get("license_plate_num")), smsCode);
        });
        TextView tvContent = bindDlg.findViewById(R.id.tvContent);
        tvContent.setText(Html.fromHtml(String.format("已发送验证码给车主%1$s (<font color='#23BCFF'>%2$s</font>)，请向车主索要验证码并输入", ownerName, ownerMobile)));
        bindDlg.show();
    }

    private void bindCar(String carCode, String smsCode) {
        // A blank plate or code sends nothing and shows no message.
        if (TextUtils.isEmpty(carCode) || TextUtils.isEmpty(smsCode)) {
            return;
        }
        Map<String, String> params = getMyApp().getReqParams("api_app_driving_car_bound", "bound");
        params.put("m", "dy_user");
        params.put("user_id", params.get("driver_id"));
        params.put("mobile_type", "20");
        params.put("license_plate_num", carCode);
        params.put("smsCode", smsCode);
        HttpTask task = new HttpTask(this, "", (data, message) -> {
            String code = GsonHelper.joAsString(data, "code");
            String msg = GsonHelper.joAsString(data, "msg");
            // Only 200 counts as success: the dialog closes, the server message shows as a centred
            // long toast, and the screen finishes. Any other code toasts the message and leaves
            // the dialog open for another try.
            if ("200".equals(code)) {
                if (null != bindDlg && bindDlg.isShowing()) {
                    bindDlg.dismiss();
                }
                showBindToast(msg);
                finish();
            } else {
                toastMsg(msg);
            }
        });
        task.setDealErrorModel(HttpTask.ALWAYS_CALLBACK);
        task.launchPost(params);
    }

    private void showBindToast(String text) {
        View toastView = getLayoutInflater().inflate(R.layout.toast_bind_car, null);
        TextView tvContent = toastView.findViewById(R.id.tvContent);
        tvContent.setText(text);
        Toast toast = new Toast(this);
        toast.setView(toastView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    private void sendSmsCode(String phone) {
        Map<String, String> params = getMyApp().getReqParams("api_app_driving_car_bound", "sendSmsCode");
        params.put("m", "dy_user");
        params.put("user_id", params.get("driver_id"));
        params.put("mobile_type", "20");
        params.put("send_mobile", phone);
        // The reply is not inspected. Whenever this callback runs, the dialog opens with the owner
        // name and mobile from detailMap and the countdown starts.
        HttpTask.launchPost(this, params, (data, message) -> {
            showBindDlg("" + detailMap.get("owner_user_name"), "" + (detailMap.get("owner_mobile")));
            countDown(60);
        });
    }

    /**
     * Returns at once while an earlier countdown is still live, so repeated sends never restart
     * the clock.
     */
    private void countDown(int seconds) {
        if (null != countDownTimer && !countDownTimer.isDisposed()) {
            return;
        }
        // interval emits 0 after one second, then 1, 2 and so on. With 60 seconds the buttons read
        // "60s" down to "1s" for num 0 to 59. At num 60 they show their labels, become clickable,
        // and the subscription is disposed.
        countDownTimer = Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((num) -> {
                    if (null != tvResend) {
                        tvResend.setText(num >= seconds ? "重新发送" : (seconds - num + "s"));
                        tvResend.setClickable(num >= seconds);
                    }
                    if (null != tvBindCar) {
                        tvBindCar.setText(num >= seconds ? "绑定该车辆" : (seconds - num + "s"));
                        tvBindCar.setClickable(num >= seconds);
                    }
                    // The field is already assigned here, because the first emission comes a
                    // second after subscribe returns.
                    if (num >= seconds && !countDownTimer.isDisposed()) {
                        countDownTimer.dispose();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so it no longer updates views of a destroyed activity.
        if (null != countDownTimer && !countDownTimer.isDisposed()) {
            countDownTimer.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Drops taps that come too soon after the previous one, so one tap does not send duplicate
        // requests.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.llSearch:
                // Reads the search box in the activity layout, not the dialog's field with the
                // same id. An empty query sends nothing.
                String query = MyHelper.getText(this, R.id.etContent);
                if (!TextUtils.isEmpty(query)) {
                    queryCar(query);
                }
                break;
            case R.id.tvBindCar:
                // Starts binding by sending the owner a code. The dialog appears only once this
                // request calls back.
                sendSmsCode("" + (detailMap.get("send_mobile")));
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
