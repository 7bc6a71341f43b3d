/*
 * Lets the user reset a forgotten password, or change it when opened with a "modify_type" extra,
 * by verifying a phone number with an SMS code. sendSmsCode posts the number to the server and, on
 * success, starts a one-second Handler loop on smsRunnable that counts down on the send button and
 * re-enables it when the count runs out. reqUpdate checks the form locally and posts the new
 * password, plus the old one in change mode. On success it opens LoginActivity with the number
 * pre-filled and finishes this screen. Clicks reach these methods through onClick by view id.
 */
package cn.quadavan.maindriver.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarActivity;
import cn.quadavan.maindriver.common.MyHelper;
import cn.quadavan.maindriver.http.OkHttpHelper;
import cn.quadavan.maindriver.http.ResponseData;

import java.util.HashMap;

public class FindPasswordActivity extends TopBarActivity {

    private EditText etSmsCode;
    private EditText etOldPassword;
    private EditText etNewPassword;
    private EditText etMobile;

    private TextView btnSendSmsCode;

    /**
     * Countdown state shared between smsRunnable and sendSmsCode; it goes back to 60 when a
     * countdown finishes, so each new send counts down from 60 again.
     */
    private int smsSeconds = 60;
    private Handler smsHandler = new Handler();
    private Runnable smsRunnable = new Runnable() {
        @Override
        public void run() {
            // Reaching below 1 ends the loop: it cancels pending posts, restores the count and
            // re-enables the button that sendSmsCode disabled.
            if (smsSeconds < 1) {
                smsHandler.removeCallbacks(this);
                smsSeconds = 60;

                btnSendSmsCode.setEnabled(true);
                btnSendSmsCode.setText("获取验证码");
                return;
            }
            // The post-decrement shows the current value and then lowers it, so the button reads
            // 60, 59 … 1 over 60 ticks, and the 61st run resets it.
            String text = smsSeconds-- + "秒后重新获取";
            btnSendSmsCode.setText(text);
            smsHandler.postDelayed(this, 1000);
        }
    };

    private String modifyType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        setTopBarTitle("修改密码");
        hideSpitLine();
        showSpitGap();

        initView();
    }

    private void initView() {
        // A non-empty extra switches the screen into change-password mode: the old-password row is
        // shown, and reqUpdate requires and submits the old password.
        this.modifyType = getIntent().getStringExtra("modify_type");
        findViewById(R.id.llOldPwd).setVisibility(MyHelper.isEmpty(modifyType) ? View.GONE : View.VISIBLE);
        etOldPassword = findViewById(R.id.etOldPassword);

        etMobile = findViewById(R.id.etMobile);
        String mobile = getIntent().getStringExtra("mobile");
        if (!MyHelper.isEmpty(mobile)) {
            etMobile.setText(mobile.trim());
            // Puts the cursor after the pre-filled number so editing continues at its end.
            etMobile.setSelection(mobile.trim().length());
        }
        etSmsCode = findViewById(R.id.etSmsCode);
        etNewPassword = findViewById(R.id.etNewPassword);

        btnSendSmsCode = findViewById(R.id.btnGetSmsCode);

    }

    private void sendSmsCode() {
        String mobile = etMobile.getText().toString().trim();
        if (MyHelper.isEmpty(mobile)) {
            MyHelper.showMsg(this, "请填写手机号");
            return;
        }
        if (!MyHelper.isMobile(mobile)) {
            MyHelper.showMsg(this, "手机号有误");
            return;
        }

        // The button stays disabled for the request and the whole countdown; only a failed request
        // or the end of the countdown re-enables it.
        btnSendSmsCode.setEnabled(false);


        HashMap<String, String> map = getMyApp().getReqParams();
        map.put("mobile", MyHelper.getSubmitVal(mobile));
        OkHttpHelper.postMap(this, "api_driver_login", "sendVerificationCode", map, new OkHttpHelper.IOnCallback() {
            @Override
            public void onCallback(ResponseData data) {
                if (data.isSuccess()) {
                    sendInvalid();
                } else {
                    btnSendSmsCode.setEnabled(true);
                    MyHelper.showMsg(FindPasswordActivity.this, data.getMsg());
                }
            }
        });
    }

    /**
     * Runs the first tick immediately; each tick then reschedules itself one second later.
     */
    private void sendInvalid() {
        smsHandler.post(smsRunnable);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one message shows: number
     * present, number valid, code present, code exactly 4 characters, new password at least 8
     * characters, then in change mode old password present and different from the new one.
     */
    private void reqUpdate(View v) {
        String smsCode = etSmsCode.getText().toString().trim();
        String oldPassword = etOldPassword.getText().toString().trim();
        String newPassword = etNewPassword.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();

        if (MyHelper.isEmpty(mobile)) {
            MyHelper.showMsg(this, "请填写手机号");
            return;
        }
        if (!MyHelper.isMobile(mobile)) {
            MyHelper.showMsg(this, "手机号有误");
            return;
        }
        if (MyHelper.isEmpty(smsCode)) {
            MyHelper.showMsg(this, "请填写验证码");
            return;
        }
        if (smsCode.length() != 4) {
            MyHelper.showMsg(this, "验证码有误");
            return;
        }
        if (newPassword.length() < 8) {
            MyHelper.showMsg(this, "新密码不能少于8位");
            return;
        }
        if (!MyHelper.isEmpty(modifyType)) {
            if (MyHelper.isEmpty(oldPassword)) {
                MyHelper.showMsg(this, "请填写原密码");
                return;
            }
            if (oldPassword.equals(newPassword)) {
                MyHelper.showMsg(this, "新密码不能和原密码一致");
                return;
            }
        }

        // Disabling the confirm button blocks repeat submits until the server answers; the
        // callback re-enables it on both outcomes.
        v.setEnabled(false);

        HashMap<String, String> map = getMyApp().getReqParams();
        map.put("mobile", MyHelper.getSubmitVal(mobile));
        map.put("sms_code", smsCode);
        map.put("password", MyHelper.getSubmitPwd(newPassword));

        if (!MyHelper.isEmpty(modifyType)) {
            map.put("old_password", MyHelper.getSubmitPwd(oldPassword));
            map.put("modify_type", modifyType);
        }

        OkHttpHelper.postMap(this, "api_driver_login", "setPassword", map, new OkHttpHelper.IOnCallback() {
            @Override
            public void onCallback(ResponseData data) {
                v.setEnabled(true);
                if (data.isSuccess()) {
                    MyHelper.showMsg(FindPasswordActivity.this, "修改成功");

                    Intent intent = new Intent(FindPasswordActivity.this, LoginActivity.class);
                    // The trimmed number is handed back so LoginActivity can pre-fill its field.
                    intent.putExtra("mobile", mobile);
                    startActivity(intent);
                    finish();

                } else {
                    MyHelper.showMsg(FindPasswordActivity.this, data.getMsg());
                }
            }
        });

    }

    private void showHidePwd(TextView v, EditText etPassword) {
        // Any input type other than the visible-password value counts as hidden, so the first tap
        // on a field with the layout's type reveals it.
        int inputType = etPassword.getInputType();
        boolean isHide = inputType == 0x00000091;//0x91 = TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,即密码当前可见
        v.setText((isHide) ? Html.fromHtml("&#xe609;") : Html.fromHtml("&#xe60a;"));
        etPassword.setInputType(isHide ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD) : 0x00000091);
        // Changing the input type can move the cursor, so it is put back at the end of the text.
        etPassword.setSelection(etPassword.getText().toString().length());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnGetSmsCode:
                sendSmsCode();
                break;
            case R.id.btnConfirm:
                reqUpdate(v);
                break;
            case R.id.fivNewPassword:
                showHidePwd((TextView) v, etNewPassword);
                break;
            case R.id.fivOldPassword:
                showHidePwd((TextView) v, etOldPassword);
                break;
            default:
                super.onClick(v);
        }
    }
}
