/*
 * Registers a driver account by phone number with an SMS code. The code button validates the
 * number, posts it to a send-SMS endpoint and, on success, disables itself while a once-per-second
 * countdown on smsHandler rewrites its label until it resets. The submit button validates number,
 * code and password, posts them to a register endpoint and, on success, stores the mobile in the
 * application and opens RegisterUserInfoActivity. Both requests go through
 * RemoteDataHandler.asyncPostDataString with the application's request parameters plus form
 * fields.
 */
package cn.quadavan.maindriver.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.quadavan.maindriver.BaseActivity;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.common.MyApplication;
import cn.quadavan.maindriver.http.RemoteDataHandler;
import cn.quadavan.maindriver.http.ResponseData;
import cn.quadavan.maindriver.util.StringUtil;

import java.util.HashMap;

public class RegisterMobileActivity extends BaseActivity {
    private Context mContext;
    private MyApplication myApp;
    private EditText etPhone;
    private EditText etSmsCode;
    private EditText etPassword;
    private Button btnSmsCode;
    /**
     * Seconds left on the countdown; SmsRunnable decrements it and puts it back to 60 when the
     * countdown ends.
     */
    private int smsMin = 60;

    /**
     * Built during activity construction on the main thread, so the no-argument Handler binds to
     * the main looper and posted runnables may update the button.
     */
    private SmsHandler smsHandler = new SmsHandler();
    private SmsRunnable smsRunnable = new SmsRunnable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_mobile);
        initView();
    }

    private void initView() {
        setTopTitle("注册");

        myApp = (MyApplication)getApplicationContext();
        mContext = getApplicationContext();
        Button btnRegSubmit = findViewById(R.id.btnRegSubmit);
        btnSmsCode = findViewById(R.id.btnSmsCode);
        etPhone = findViewById(R.id.etPhone);
        etPassword = findViewById(R.id.etPassword);
        etSmsCode = findViewById(R.id.etSmsCode);
        btnSmsCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendSmsCode();
            }
        });
        btnRegSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAction();
            }
        });
    }

    private void submitAction() {
        String mobile = etPhone.getText().toString().trim();
        String smsCode = etSmsCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // Checks run in a fixed order and stop at the first failure with a toast: empty or invalid
        // number, empty code, code not exactly 4 characters, then trimmed password under 8
        // characters.
        if (StringUtil.isEmpty(mobile)) {
            Toast.makeText(mContext, "请填写手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!StringUtil.isMobile(mobile)) {
            Toast.makeText(mContext, "手机号码错误", Toast.LENGTH_SHORT).show();
            return;
        }

        if (StringUtil.isEmpty(smsCode)) {
            Toast.makeText(mContext, "请填写验证码", Toast.LENGTH_SHORT).show();
            return;
        }

        if (smsCode.length() != 4) {
            Toast.makeText(mContext, "验证码错误", Toast.LENGTH_SHORT).show();
            return;
        }

        if (password.length() < 8) {
            Toast.makeText(mContext, "密码不能少于8位", Toast.LENGTH_SHORT).show();
            return;
        }

        registerSubmit(mobile, smsCode, password);
    }

    private void registerSubmit(final String mobile, String smsCode, String password) {
        // The request parameters are extended with the form fields, and the single password is
        // sent as both password1 and password2.
        HashMap<String, String> dataMap = myApp.getReqParams();
        dataMap.put("mobile",mobile);
        dataMap.put("sms_code",smsCode);
        dataMap.put("password1",password);
        dataMap.put("password2",password);

        String url = "https://app.example/freeRead/app/index.php?c=entry&m=hf_special_car&i=8/member/memberRegister";
        RemoteDataHandler.asyncPostDataString(url, dataMap, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData rsData) {
                // The mobile is saved in the application before moving on, and startActivity
                // leaves this screen on the back stack.
                if (rsData.isSuccess()) {
                    rsData.getResult().optString("uid");
                    myApp.setDriverMobile(mobile);
                    startActivity(new Intent(mContext, RegisterUserInfoActivity.class));
                } else {
                    Toast.makeText(mContext, R.string.load_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void sendSmsCode() {
        String mobile = etPhone.getText().toString().trim();
        if (StringUtil.isEmpty(mobile)) {
            Toast.makeText(mContext, "请填写手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // Same number checks as submitAction, so a code is only requested for a well-formed
        // number.
        if (!StringUtil.isMobile(mobile)) {
            Toast.makeText(mContext, "手机号码错误", Toast.LENGTH_SHORT).show();
            return;
        }

        HashMap<String, String> dataMap = myApp.getReqParams();
        dataMap.put("mobile", mobile);
        dataMap.put("type", "2");
        String url = "https://app.example/freeRead/app/index.php?c=entry&m=hf_special_car&i=8/member/sendRegisterSms";
        RemoteDataHandler.asyncPostDataString(url, dataMap, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData rsData) {
                if (rsData.isSuccess()) {
                    // The countdown starts only after the server accepts the send; on failure the
                    // button stays enabled.
                    sendInterval();
                } else {
                    Toast.makeText(mContext, R.string.load_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void sendInterval() {
        // Disabling first stops another tap from requesting a second code while the countdown
        // runs; the first tick is posted with no delay.
        btnSmsCode.setEnabled(false);
        smsHandler.post(smsRunnable);
    }

    private class SmsRunnable implements Runnable {
        @Override
        public void run() {
            // Each tick shows the decremented value and reschedules itself a second later: from 60
            // the labels run 59 down to 1, and the next tick sees 1, restores the default label,
            // re-enables the button and resets smsMin to 60 without reposting.
            if (smsMin < 2) {
                smsHandler.removeCallbacks(smsRunnable);
                btnSmsCode.setEnabled(true);
                btnSmsCode.setText("获取验证码");
                smsMin = 60;
            } else {
                btnSmsCode.setText("剩" + (--smsMin) + "秒");
                smsHandler.postDelayed(smsRunnable, 1000);
            }
        }
    }

    private static class SmsHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // Only delegates; the countdown posts Runnables, which run without passing through
            // handleMessage.
            super.handleMessage(msg);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_register_mobile, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item is consumed without any action; other items go to the superclass.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
