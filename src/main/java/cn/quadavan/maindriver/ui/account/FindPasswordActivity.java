/*
 * Lets the user set a new password by phone number and SMS code, and in a second mode, chosen by a
 * non-empty "modify_type" extra, also asks for and sends the old password. Tapping the send-code
 * button checks the mobile and posts a request. On success a Handler re-posts a Runnable once per
 * second to run a 60-second countdown on that button. Confirm validates the fields, posts
 * setPassword, and on success opens LoginActivity and finishes. onClick routes taps; initView must
 * run first, since both send paths and the validation read the fields and modifyType it sets.
 */
package cn.quadavan.maindriver.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarActivity;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyHelper;
import cn.quadavan.maindriver.http.OkHttpHelper;
import cn.quadavan.maindriver.http.ResponseData;

import com.selsaza.p.dycom.http.DyHpTask;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class FindPasswordActivity extends TopBarActivity {
    /**
     * Empty or null means forgot-password mode: the old-password row is hidden, and the old
     * password is neither checked nor sent.
     */
    private String modifyType;
    private EditText etOldPassword, etMobile, etSmsCode, etNewPassword;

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
        modifyType = getIntent().getStringExtra("modify_type");
        findViewById(R.id.llOldPwd).setVisibility(MyHelper.isEmpty(modifyType) ? View.GONE : View.VISIBLE);

        etOldPassword = findViewById(R.id.etOldPassword);
        etMobile = findViewById(R.id.etMobile);
        String mobile = getIntent().getStringExtra("mobile");
        // The mobile is trimmed before it is prefilled, and the cursor is placed at the end of the
        // text.
        if (!MyHelper.isEmpty(mobile)) {
            etMobile.setText(mobile.trim());
            etMobile.setSelection(mobile.trim().length());
        }
        etSmsCode = findViewById(R.id.etSmsCode);
        etNewPassword = findViewById(R.id.etNewPassword);
        btnSendSmsCode = findViewById(R.id.btnGetSmsCode);
    }

    private TextView btnSendSmsCode;
    /**
     * Shared countdown state: the runnable decrements it once per tick and resets it to 60 when it
     * drops below 1.
     */
    private int smsSeconds = 60;// 倒计时，发送验证码间隔
    private Handler smsHandler = new Handler();
    /**
     * Trace from 60: each run shows the current value and then decrements, so the labels run from
     * 60 down to 1. The next run sees 0, resets the count and re-enables the button, about 60
     * seconds after the first post.
     */
    private Runnable smsRunnable = new Runnable() {
        @Override
        public void run() {
            if (smsSeconds < 1) {
                // This drops any pending post of the runnable, and nothing is re-posted, so the
                // tick loop stops here.
                smsHandler.removeCallbacks(this);
                smsSeconds = 60;// 重置为60s

                btnSendSmsCode.setEnabled(true);
                btnSendSmsCode.setText("获取验证码");
            } else {
                String text = smsSeconds-- + "秒后重新获取";
                btnSendSmsCode.setText(text);
                smsHandler.postDelayed(this, 1000);
            }
        }
    };

    private void sendSmsCode() {
        String mobile = etMobile.getText().toString().trim();
        if (MyHelper.isEmpty(mobile)) {
            MyHelper.showMsg(this, "请填写手机号");
            return;
        } else if (!MyHelper.isMobile(mobile)) {
            MyHelper.showMsg(this, "手机号有误");
            return;
        }

        // Disabled before the request so repeated taps don't send twice. Only the failure branch
        // re-enables it directly; on success the countdown does that when it ends.
        btnSendSmsCode.setEnabled(false);

        Map reqMap = getMyApp().getReqParams("api_driver_login", "sendVerificationCode");
        // Any parameter whose value is null is replaced by an empty string before the request is
        // built.
        for (String key : (Set<String>) reqMap.keySet()) {
            if (reqMap.get(key) == null) {
                reqMap.put(key, "");
            }
        }
        reqMap.put("mobile", MyHelper.getSubmitVal(mobile));

        DyHpTask taskLogin = new DyHpTask();
        taskLogin.setDealErrorModel(DyHpTask.ALWAYS_CALLBACK);
        taskLogin.launchPost(this, reqMap, null, jo -> {
            if (taskLogin.isResSuc(jo)) {
                sendInvalid();
            } else {
                btnSendSmsCode.setEnabled(true);
                // The "message" field is preferred; if it is empty, the "msg" field is shown
                // instead.
                String msg = GsonHelper.joAsString(jo, "message");
                toastMsg(TextUtils.isEmpty(msg) ? GsonHelper.joAsString(jo, "msg") : msg);
            }
        });
    }

    private void sendInvalid() {
        // post rather than postDelayed, so the first countdown label appears at once.
        smsHandler.post(smsRunnable);
    }

    private void reqUpdate(View view) {
        final String smsCode = etSmsCode.getText().toString().trim();
        final String oldPassword = etOldPassword.getText().toString().trim();
        final String newPassword = etNewPassword.getText().toString().trim();
        final String mobile = etMobile.getText().toString().trim();

        // Checks run in order, and the first failure shows its message and returns. The code must
        // be exactly 4 characters, and the trimmed new password at least 8, so "abc12345" passes
        // and "abc1234" fails.
        if (MyHelper.isEmpty(mobile)) {
            MyHelper.showMsg(this, "请填写手机号");
            return;
        } else if (!MyHelper.isMobile(mobile)) {
            MyHelper.showMsg(this, "手机号有误");
            return;
        } else if (MyHelper.isEmpty(smsCode)) {
            MyHelper.showMsg(this, "请填写验证码");
            return;
        } else if (smsCode.length() != 4) {
            MyHelper.showMsg(this, "验证码有误");
            return;
        } else if (newPassword.length() < 8) {
            MyHelper.showMsg(this, "新密码不能少于8位");
            return;
        }
        // The old-password checks apply only in modify mode, and the old password must differ from
        // the new one.
        if (!MyHelper.isEmpty(modifyType)) {
            if (MyHelper.isEmpty(oldPassword)) {
                MyHelper.showMsg(this, "请填写原密码");
                return;
            } else if (oldPassword.equals(newPassword)) {
                MyHelper.showMsg(this, "新密码不能和原密码一致");
                return;
            }
        }

        // The confirm button passed in from onClick stays disabled until the callback, which
        // re-enables it on both success and failure.
        view.setEnabled(false);
        final HashMap<String, String> reqMap = getMyApp().getReqParams();
        reqMap.put("mobile", MyHelper.getSubmitVal(mobile));
        reqMap.put("sms_code", smsCode);
        reqMap.put("password", MyHelper.getSubmitPwd(newPassword));
        if (!MyHelper.isEmpty(modifyType)) {
            reqMap.put("old_password", MyHelper.getSubmitPwd(oldPassword));
            reqMap.put("modify_type", modifyType);
        }
        OkHttpHelper.postMap(this, "api_driver_login", "setPassword", reqMap, new OkHttpHelper.IOnCallback() {
            @Override
            public void onCallback(ResponseData resultData) {
                view.setEnabled(true);
                if (resultData.isSuccess()) {
                    MyHelper.showMsg(FindPasswordActivity.this, "修改成功");
                    Intent intent = new Intent(FindPasswordActivity.this, LoginActivity.class);
                    // Carries the same trimmed mobile that was submitted.
                    intent.putExtra("mobile", mobile);
                    startActivity(intent);
                    FindPasswordActivity.this.finish();
                } else {
                    MyHelper.showMsg(FindPasswordActivity.this, resultData.getMsg());
                }
            }
        });
    }

    private void showHidePwd(TextView fiv, EditText etPassword) {
        // isShow is true when the field currently shows plain text; the method then switches it
        // back to a masked password, and otherwise makes it visible. The label swaps between two
        // icon-font glyphs to match, and the cursor is moved to the end.
        boolean isShow = etPassword.getInputType() == (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        fiv.setText(Html.fromHtml(isShow ? "&#xe609;" : "&#xe60a;"));
        etPassword.setInputType(isShow ? InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT : InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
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
            case R.id.fivOldPassword:// 显示隐藏密码
                showHidePwd((TextView) v, etOldPassword);
                break;
            case R.id.fivNewPassword:// 显示隐藏密码
                showHidePwd((TextView) v, etNewPassword);
                break;
            default:
                // Ids not handled here fall through to TopBarActivity.
                super.onClick(v);
        }
    }
}
