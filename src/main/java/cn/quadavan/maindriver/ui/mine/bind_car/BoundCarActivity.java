/*
 * Shows a car already bound to the driver and lets the driver unbind it after the owner supplies
 * an SMS code. The unbind button checks detailMap's order_num; when it is zero, sendSmsCode runs,
 * and its callback opens the reusable code dialog and starts a 60-second countdown on the resend
 * text and the unbind button. Confirming calls unbindCar, which on "200" dismisses the dialog,
 * shows a centered toast and closes the screen. For any other code it toasts the server message.
 * The dialog handlers read detailMap at click time.
 */
package cn.quadavan.maindriver.ui.mine.bind_car;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.quadavan.maindriver.R;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.http.HttpTask;
import cn.quadavan.maindriver.ui.BindTopBarActivity;
import com.selsaza.p.core.util.ButtonUtils;
import com.selsaza.p.dycom.util.DialogUtil;
import com.selsaza.p.dycom.util.NumUtil;
import cn.quadavan.maindriver.util.StringUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BoundCarActivity extends BindTopBarActivity {
    /**
     * A countdown is running while this is non-null and not disposed; countDown uses that to
     * refuse a second timer, and onDestroy uses it to stop the timer.
     */
    private Disposable countDownTimer;
    private Dialog unbindDlg;
    private TextView tvResend;
    /**
     * The screen's unbind button; the countdown shows the remaining seconds on it and makes it
     * unclickable.
     */
    private TextView tvUnbind;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindContentView(R.layout.activity_bound_car);
        hideSpitLine();
        hideSpitGap();
        setBarBackgroundColor(Color.WHITE, true);
        setTopBarTitle("已绑定车辆");
        init();
    }

    private void init() {
        tvUnbind = findViewById(R.id.tvUnbind);
    }

    private void showBindDescDlg() {
        // Builds a new explanation dialog on each call; its close icon dismisses it.
        Dialog descDlg = DialogUtil.createDlg(this, R.layout.dlg_bind_desc);
        View viewById = descDlg.findViewById(R.id.fivClose);
        viewById.setOnClickListener(v->{
            if(descDlg.isShowing()){
                descDlg.dismiss();
            }
        });
        descDlg.show();
    }

    private void showUnbindDlg(String name, String mobile) {
        // A later code request reuses the dialog and only clears the typed code; the owner text
        // set at creation stays as it was.
        if(unbindDlg != null){
            TextView etContent = unbindDlg.findViewById(R.id.etContent);
            etContent.setText("");
            if(!unbindDlg.isShowing()){
                unbindDlg.show();
            }
            return;
        }

        unbindDlg = DialogUtil.createDlg(this, R.layout.dlg_unbind_car);
        TextView tv_title = unbindDlg.findViewById(R.id.tvTitle);
        tv_title.setText("解除绑定");
        final TextView etContent = unbindDlg.findViewById(R.id.etContent);
        // On each show, the resend text's width is set to its measured width, so countdown text of
        // varying length does not resize it.
        unbindDlg.setOnShowListener(dialog-> tvResend.setWidth(tvResend.getWidth()));
        unbindDlg.setCanceledOnTouchOutside(false);

        tvResend = unbindDlg.findViewById(R.id.tvResend);
        // Resend and confirm read detailMap when tapped, so they use the plate and number stored
        // at that moment.
        tvResend.setOnClickListener(v -> sendSmsCode(detailMap.get("send_mobile")+""));
        View.OnClickListener clickListener = v ->{
            switch (v.getId()){
                case R.id.btnCancel:
                    if(unbindDlg.isShowing()){
                        unbindDlg.dismiss();
                    }
                    break;
                case R.id.btnConfirm:
                    String confirmCode = etContent.getText().toString().trim();
                    unbindCar(detailMap.get("license_plate_num")+"", confirmCode);
                    break;
            }
        };

        unbindDlg.findViewById(R.id.btnCancel).setOnClickListener(clickListener);
        unbindDlg.findViewById(R.id.btnConfirm).setOnClickListener(clickListener);
        TextView tvContent = unbindDlg.findViewById(R.id.tvContent);
        StringUtil.dimMobile(mobile);
        // The number passes through StringUtil.dimMobile and is shown in blue through an HTML font
        // tag.
        tvContent.setText(Html.fromHtml(String.format("已发送验证码给车主%1$s (<font color='#23BCFF'>%2$s</font>)，请向车主索要验证码并输入", name, StringUtil.dimMobile(mobile))));
        unbindDlg.show();
    }

    private void showBindToast(String message) {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.toast_bind_car, null);
        TextView tv_content = view.findViewById(R.id.tvContent);
        tv_content.setText(message);

        Toast toast = new Toast(this);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    private void sendSmsCode(String smsMobile){
        Map reqMap = getMyApp().getReqParams("api_app_driving_car_bound", "sendSmsCode");
        reqMap.put("m", "dy_user");
        reqMap.put("user_id", (String) reqMap.get("driver_id"));
        reqMap.put("mobile_type", "20");
        reqMap.put("send_mobile", smsMobile);
        HttpTask.launchPost(this, reqMap, (dataObj, msg)->{
            // The dialog shows the send_mobile that received the code as the number and owner_name
            // as the name.
            showUnbindDlg(detailMap.get("owner_name")+"", smsMobile);
            countDown(60);
        });
    }

    /**
     * 解除绑定车辆接口
     * */
    private void unbindCar(String carNum, String confirmCode){
        // Nothing is sent when the typed code is empty; the dialog stays open.
        if(TextUtils.isEmpty(carNum) || TextUtils.isEmpty(confirmCode)) return;
        Map<String, String> reqMap = getMyApp().getReqParams("api_app_driving_car_bound", "unBound");
        reqMap.put("m", "dy_user");
        reqMap.put("user_id", reqMap.get("driver_id"));
        reqMap.put("mobile_type", "20");
        reqMap.put("license_plate_num", carNum);
        reqMap.put("smsCode", confirmCode);
        HttpTask task = new HttpTask(this, "", (dataObj, msg) ->{
            String code = GsonHelper.joAsString(dataObj, "code");
            String message = GsonHelper.joAsString(dataObj, "msg");
            if ("200".equals(code)) {
                if(unbindDlg != null && unbindDlg.isShowing()){
                    unbindDlg.dismiss();
                }
                showBindToast(message);
                // The dialog is dismissed before finish so it is not left attached to the closing
                // activity.
                finish();
            } else {
                toastMsg(message);
            }
        });

        task.setDealErrorModel(HttpTask.ALWAYS_CALLBACK);
        task.launchPost(reqMap);
    }

    /**
     * 倒计时
     */
    private void countDown(int length) {
        // Returns at once while a countdown runs, so a resend does not restart the timer.
        if (countDownTimer != null && !countDownTimer.isDisposed()) return;
        countDownTimer = Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        num -> {
                            if (tvResend != null) {
                                // With length 60, the first tick comes one second after start as 0
                                // and shows "60s". Tick 60 restores both labels, makes the views
                                // clickable again and disposes the timer.
                                tvResend.setText(num >= length ? "重新发送" : length - num + "s");
                                tvResend.setClickable(num >= length);
                            }
                            if (tvUnbind != null) {
                                tvUnbind.setText(num >= length ? "解除绑定" : length - num + "s");
                                tvUnbind.setClickable(num >= length);
                            }
                            if (num >= length && !countDownTimer.isDisposed()) {
                                countDownTimer.dispose();
                            }
                        });
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks so they no longer update views after the activity is destroyed.
        if (countDownTimer != null && !countDownTimer.isDisposed()) {
            countDownTimer.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Taps that ButtonUtils reports as fast repeats are dropped before any action.
        if (ButtonUtils.isFastDoubleClick()){
            return;
        }
        switch (id){
            case R.id.tvReadDesc:
                showBindDescDlg();
                break;
            case R.id.tvUnbind:
                // unbinding is only allowed without pending orders
                int orderNum = NumUtil.getInt(detailMap.get("order_num"));
                // For example, an order_num of "0" sends the code to send_mobile, while "2" shows
                // a message that refuses the unbind.
                if(orderNum == 0){
                    sendSmsCode(detailMap.get("send_mobile")+"");
                }else{
                    DialogUtil.showConfirmDlg(this, "您还有未完成的班次，不能解绑车辆！", null);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
