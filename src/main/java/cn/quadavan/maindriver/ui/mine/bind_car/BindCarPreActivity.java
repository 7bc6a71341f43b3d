/*
 * Lets a driver pick a car from two server lists, bind history and own cars, and bind it once the
 * car's owner supplies an SMS code. initData fills both lists when the screen opens. Tapping a row
 * runs queryCar; a "200" response fills carMap and calls sendSmsCode, whose callback opens the
 * code dialog and starts a 60-second countdown. Confirming the dialog calls bindCar, which on
 * "200" shows a centered toast and closes the screen. carMap is the state shared by these steps:
 * the dialog's resend and confirm handlers read it at click time, so they act on whatever the
 * latest search stored.
 */
package cn.quadavan.maindriver.ui.mine.bind_car;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.BR;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarActivity;
import com.selsaza.p.core.util.GsonHelper;
import com.selsaza.p.core.custom.OnRvItemClickListener;
import cn.quadavan.maindriver.http.HttpTask;
import com.selsaza.p.core.util.ButtonUtils;
import com.selsaza.p.dycom.util.DialogUtil;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BindCarPreActivity extends TopBarActivity implements OnRvItemClickListener {
    /**
     * A countdown is running while this is non-null and not disposed; countDown uses that to
     * refuse a second timer, and onDestroy uses it to stop the timer.
     */
    private Disposable countDownTimer;
    /**
     * The list row last tapped, set in onItemClick; the countdown shows the remaining seconds on
     * it and makes it unclickable.
     */
    private TextView tvBindCar;
    /**
     * Created on first use and reused for later codes, so its listeners are attached once.
     */
    private Dialog bindDlg;
    private TextView tvResend;
    private ViewGroup llBindHistory;
    private ViewGroup llMyCars;
    /**
     * Data for the selected car, cleared on every search response and refilled on "200"; read
     * later for send_mobile, license_plate_num and the owner fields.
     */
    private final Map<String, Object> carMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_car_pre);
        hideSpitLine();
        showSpitGap();
        setBarBackgroundColor(Color.WHITE, true);
        setTopBarTitle("绑定车辆");
        // The top bar's right view becomes a blue "search car" text link; onClick handles it by
        // opening BindCarActivity.
        TextView tv = findViewById(R.id.fivTopRight);
        tv.setTextColor(getResColor(R.color.ml_text_blue));
        tv.setText("搜索车辆");
        showTopRightIcon();

        init();
    }

    private void init() {
        llBindHistory = findViewById(R.id.ll);
        llMyCars = findViewById(R.id.llMyCars);
        initData();
    }

    private void initData() {
        // The base parameter map supplies driver_id, which is copied into user_id; every request
        // in this class builds its parameters the same way.
        Map<String, String> reqMap = getMyApp().getReqParams("api_app_driving_car_bound", "bindCarHistory");
        reqMap.put("m", "dy_user");
        reqMap.put("user_id", reqMap.get("driver_id"));
        HttpTask task = new HttpTask(this, "", (dataObj, msg)->{
            String code = GsonHelper.joAsString(dataObj, "code");
            String message = GsonHelper.joAsString(dataObj, "msg");
            if("200".equals(code)){
                JsonObject jo_data = dataObj.getAsJsonObject("data");
                JsonArray history_bind_car = jo_data.getAsJsonArray("history_bind_car");
                JsonArray my_car = jo_data.getAsJsonArray("my_car");

                loadCars(llBindHistory, history_bind_car);
                loadCars(llMyCars, my_car);
                // An empty-state label shows when a list is null or empty. loadCars returns early
                // on null, so a null list leaves the earlier rows in place.
                findViewById(R.id.tvNoHistory).setVisibility(history_bind_car == null || history_bind_car.size() == 0 ? View.VISIBLE : View.GONE);
                findViewById(R.id.tvNoMyCar).setVisibility(my_car == null || my_car.size() == 0 ? View.VISIBLE : View.GONE);
            }else{
                toastMsg(message);
            }
        });
        task.setDealErrorModel(HttpTask.ALWAYS_CALLBACK);
        task.launchPost(reqMap);
    }

    private void loadCars(ViewGroup parent, JsonArray cars){
        if(cars == null || parent == null) return;

        // Old rows are removed first so a reload does not append duplicates.
        parent.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        // at most 5 cars are listed
        int count = Math.min(5, cars.size());
        for(int i = 0; i < count; i++){
            JsonElement jsonElement = cars.get(i);
            // Each row is inflated without a parent and added afterwards; this activity is bound
            // as the row's click handler, in line with its OnRvItemClickListener role.
            ViewDataBinding db = DataBindingUtil.inflate(inflater,R.layout.bind_car_item, null, false);
            // binding variable ids: 13 = car data, 1 = click host
            db.setVariable(BR.itemMap, GsonHelper.toMap(jsonElement.getAsJsonObject()));
            db.setVariable(BR.click, this);
            parent.addView(db.getRoot());
        }
    }

    private void showBindDlg(String name, String mobile) {
        // A later code request reuses the dialog: the typed code is cleared and the owner text
        // rewritten, because the selected car may have changed.
        if(bindDlg != null){
            TextView etContent = bindDlg.findViewById(R.id.etContent);
            etContent.setText("");
            TextView tvContent = bindDlg.findViewById(R.id.tvContent);
            tvContent.setText(Html.fromHtml(String.format("已发送验证码给车主%1$s (<font color='#23BCFF'>%2$s</font>)，请向车主索要验证码并输入", name, mobile)));
            if(!bindDlg.isShowing()){
                bindDlg.show();
            }
            return;
        }
        bindDlg = DialogUtil.createDlg(this, R.layout.dlg_unbind_car);
        TextView tv_title = bindDlg.findViewById(R.id.tvTitle);
        tv_title.setText("绑定车辆");
        final TextView etContent = bindDlg.findViewById(R.id.etContent);

        // Runs on every show. Setting each view's width to its measured width stops it resizing as
        // the countdown text changes length. tvResend is assigned below, before the first show, so
        // it is set when this runs.
        bindDlg.setOnShowListener(dialog-> {
                    tvResend.setWidth(tvResend.getWidth());
                    tvBindCar.setWidth(tvBindCar.getWidth());
        });
        bindDlg.setCanceledOnTouchOutside(false);

        tvResend = bindDlg.findViewById(R.id.tvResend);
        tvResend.setOnClickListener(v -> {
            sendSmsCode(carMap.get("send_mobile") + "");
        });

        View.OnClickListener clickListener = v ->{
            switch (v.getId()){
                case R.id.btnCancel:
                    if(bindDlg.isShowing()){
                        bindDlg.dismiss();
                    }
                    break;
                case R.id.btnConfirm:
                    String confirmCode = etContent.getText().toString().trim();
                    // Concatenation turns a missing plate into the text "null", which is not
                    // empty.
                    bindCar(carMap.get("license_plate_num")+"", confirmCode);
                    break;
            }
        };

        bindDlg.findViewById(R.id.btnCancel).setOnClickListener(clickListener);
        bindDlg.findViewById(R.id.btnConfirm).setOnClickListener(clickListener);
        TextView tvContent = bindDlg.findViewById(R.id.tvContent);
        tvContent.setText(Html.fromHtml(String.format("已发送验证码给车主%1$s (<font color='#23BCFF'>%2$s</font>)，请向车主索要验证码并输入", name, mobile)));
        bindDlg.show();
    }

    /**
     * 绑定车辆接口
     * */
    private void bindCar(String carNum, String confirmCode){
        // Does nothing when either value is empty, for example when confirm is tapped before a
        // code is typed; the dialog stays open.
        if(TextUtils.isEmpty(carNum) || TextUtils.isEmpty(confirmCode)) return;
        Map<String, String> reqMap = getMyApp().getReqParams("api_app_driving_car_bound", "bound");
        reqMap.put("m", "dy_user");
        reqMap.put("user_id", reqMap.get("driver_id"));
        reqMap.put("mobile_type", "20");
        reqMap.put("license_plate_num", carNum);
        reqMap.put("smsCode", confirmCode);
        HttpTask task = new HttpTask(this, "", (dataObj, msg) ->{
            String code = GsonHelper.joAsString(dataObj, "code");
            String message = GsonHelper.joAsString(dataObj, "msg");
            if ("200".equals(code)) {
                if(bindDlg != null && bindDlg.isShowing()){
                    bindDlg.dismiss();
                }
                // The dialog is dismissed before finish so it is not left attached to a closing
                // activity.
                showBindToast(message);
                finish();
            } else {
                toastMsg(message);
            }
        });

        task.setDealErrorModel(HttpTask.ALWAYS_CALLBACK);
        task.launchPost(reqMap);
    }
    private void showBindToast(String message) {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.toast_bind_car, null);
        TextView tv_content = view.findViewById(R.id.tvContent);
        tv_content.setText(message);

        // The toast uses the toast_bind_car layout and is centered, unlike the default toast
        // position.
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
        // The callback opens the dialog with the owner's name and number from carMap and starts
        // the countdown. Resend from the dialog comes back through this path and reuses the
        // dialog.
        HttpTask.launchPost(this, reqMap, (dataObj, msg)->{
            showBindDlg(carMap.get("owner_user_name")+"", carMap.get("owner_mobile")+"");
            countDown(60);
        });
    }

    /**
     * 倒计时
     */
    private void countDown(int length) {
        // Returns at once while a countdown runs, so a resend neither restarts nor doubles the
        // timer.
        if (countDownTimer != null && !countDownTimer.isDisposed()) return;
        // interval(1, 1, SECONDS) emits 0, 1, 2, … starting one second after subscribe. Ticks are
        // produced on the io scheduler and handled on the main thread because they update views.
        countDownTimer = Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        num -> {
                            if (tvResend != null) {
                                // With length 60, tick 0 shows "60s" and tick 59 shows "1s". Tick
                                // 60 restores the label and makes the view clickable again.
                                tvResend.setText(num >= length ? "重新发送" : length - num + "s");
                                tvResend.setClickable(num >= length);
                            }
                            if (tvBindCar != null) {
                                tvBindCar.setText(num >= length ? "绑定该车辆" : length - num + "s");
                                tvBindCar.setClickable(num >= length);
                            }
                            // The timer disposes itself after the last tick, which lets the next
                            // countDown call start a new one.
                            if (num >= length && !countDownTimer.isDisposed()) {
                                countDownTimer.dispose();
                            }
                        });
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks so they no longer touch views of a destroyed activity.
        if (countDownTimer != null && !countDownTimer.isDisposed()) {
            countDownTimer.dispose();
        }
        super.onDestroy();
    }

    private void queryCar(String licensePlateNum){
        Map<String, String> reqMap = getMyApp().getReqParams("api_app_driving_car_bound", "Search");
        reqMap.put("m", "dy_user");
        reqMap.put("user_id", reqMap.get("driver_id"));
        reqMap.put("mobile_type", "20");
        reqMap.put("license_plate_num", licensePlateNum);
        HttpTask task = new HttpTask(this, "", (dataObj, msg)->{
            // Cleared on every response, so after a failed search the dialog handlers find no car
            // data.
            carMap.clear();
            String code = GsonHelper.joAsString(dataObj, "code");
            String message = GsonHelper.joAsString(dataObj, "msg");
            // Codes "300" and "400" show the server message in a confirm dialog. Any code other
            // than these and "200" gives no feedback.
            if ("300".equals(code)) {
                DialogUtil.showConfirmDlg(this, message, null);
            } else if("400".equals(code)){
                DialogUtil.showConfirmDlg(this, message, null);
            } else if ("200".equals(code)) {
                JsonObject jo_data = dataObj.getAsJsonObject("data");
                // On "200" the car data is stored and the SMS request follows straight away.
                carMap.putAll(GsonHelper.toMap(jo_data));
                sendSmsCode(carMap.get("send_mobile")+"");
            }
        });
        task.setDealErrorModel(HttpTask.ALWAYS_CALLBACK);
        task.launchPost(reqMap);
    }
    @Override
    public void onItemClick(View parent, Object itemData, int position) {
        // The tapped row is kept as tvBindCar so the countdown can show on it.
        tvBindCar = (TextView) parent;
        Map car = (Map) itemData;
        queryCar(car.get("license_plate_num")+"");
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Taps that ButtonUtils reports as fast repeats are dropped for every view, including
        // those the superclass handles.
        if (ButtonUtils.isFastDoubleClick()){
            return;
        }
        switch (id){
            case R.id.fivTopRight:
                Intent intent = new Intent(this, BindCarActivity.class);
                startActivity(intent);
                // This screen closes after it opens the search screen.
                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
