/*
 * A splash screen that either asks the user to accept the service agreement and privacy policy or,
 * once accepted, waits two seconds and opens the main screen or the login screen. The agreement
 * dialog can't be dismissed with back or an outside touch; declining closes the activity.
 * Accepting records consent, initializes the SDKs, and opens login. The two bracketed titles in
 * the dialog text are clickable links that open a web page.
 */
package cn.quadavan.maindriver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.quadavan.maindriver.common.MyApplication;
import com.selsaza.p.core.http.ServerUrl;
import com.selsaza.p.core.ui.TopBarWebActivity;
import cn.quadavan.maindriver.ui.account.LoginActivity;
import com.selsaza.p.dycom.util.DialogUtil;

public class WelcomeActivity extends Activity {
    private MyApplication myApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature has to be requested before any content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉title bar

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//去掉信息栏
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.welcome_view);
        myApp = (MyApplication) getApplicationContext();
        if (!myApp.isPolicyProtocolAgreed()) {
            // Returns early so the timer never starts until consent is given.
            showPolicyProtocolDlg();
            return;
        }
        // Ticks are ignored; only the two-second finish matters, and finish() removes the splash
        // from the back stack.
        new CountDownTimer(2000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                if (myApp.login()) {
                    startActivity(new Intent(WelcomeActivity.this, MainFragmentManager.class));
                } else {
                    startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                }
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                finish();
            }
        }.start();
    }

    private void showPolicyProtocolDlg() {
        Dialog confirmDlg = DialogUtil.createDlg(this, R.layout.dlg_policy_protocol);
        confirmDlg.setOnKeyListener((dialog, keyCode, event) -> {
            // Swallowing back keeps the dialog from closing; other keys fall through to the
            // activity's normal key handling.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return super.onKeyDown(keyCode, event);
        });
        confirmDlg.setCanceledOnTouchOutside(false);
        TextView tvHint = confirmDlg.findViewById(R.id.tvHint);
        SpannableString msp = getSpan();
        tvHint.setText(msp);
        // Without a LinkMovementMethod, taps on the ClickableSpans would not fire.
        tvHint.setMovementMethod(LinkMovementMethod.getInstance());
        confirmDlg.findViewById(R.id.tvCancel).setOnClickListener(e -> {
            finish();
        });
        confirmDlg.findViewById(R.id.tvConfirm).setOnClickListener(e -> {
            // Consent is stored before the SDKs start; this path always goes to login, unlike the
            // timer path.
            myApp.agreePolicyProtocol();
            myApp.initSDKs();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        });
        confirmDlg.show();
    }

    private SpannableString getSpan() {
        String text = "请你务必审慎阅读、充分理解“服务协议”与“隐私政策”各条款，包括但不限于：为了向你提供更好的服务，我们需要获取你的设备信息、位置信息、操作日志等个人信息。你可阅读《服务协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。";
        // Finds the first and second 《…》 pairs; the first wraps the service agreement title, the
        // second the privacy policy title.
        int startIdx = text.indexOf("《"),
                startIdx2 = text.indexOf("《", startIdx + 1),
                endIdx = text.indexOf("》"),
                endIdx2 = text.indexOf("》", endIdx + 1);
        SpannableString msp = new SpannableString(text);
        msp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                goToWeb("服务协议");
            }


            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in the paint's link color without the default underline.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, startIdx, endIdx + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ml_text_blue2)), startIdx, endIdx + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                goToWeb("隐私政策");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, startIdx2, endIdx2 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ml_text_blue2)), startIdx2, endIdx2 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return msp;
    }

    private void goToWeb(String tapBarTitle) {
        Intent intent1 = new Intent(this, TopBarWebActivity.class);
        intent1.putExtra("tapBarTitle", tapBarTitle);
        // Only the exact service agreement title picks the first page; any other title opens the
        // privacy policy page.
        String url = "服务协议".equals(tapBarTitle)
                ? "https://app.service.example/freeRead/app/index.php?i=8&c=entry&m=hf_special_car&do=app_protocol&op=software_protocol"
                : "https://web.agreement.example/sfc_h5/#/agreement/detail/21172000000003";
        intent1.putExtra("url", ServerUrl.of(url));
        startActivity(intent1);
    }
}
