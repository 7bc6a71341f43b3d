/*
 * Lets a driver look up a WeChat official-account UID, request a verification code for it, and
 * submit that code to join the ranking. A search from llSearch runs queryUID, which fills the
 * inherited detailMap and rebinds the page. tvJoin then calls sendSmsCode with the uid and
 * nickname from that map. A successful send opens a reusable code dialog and starts a shared
 * countdown that locks both tvJoin and the dialog's resend button. Confirming calls joinRank,
 * which on success closes the dialog, shows a centered toast and finishes the activity.
 */
package cn.quadavan.maindriver.ui.popularize;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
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

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class JoinRankActivity extends BindTopBarActivity {

  /**
   * Built once on the first send and reused afterwards, so its listeners and the tvResend
   * reference are set up only once.
   */
  private Dialog bindDlg;

  private TextView tvResend;
  private TextView tvJoin;
  /**
   * A single countdown subscription drives both tvJoin and tvResend; countDown starts a new one
   * only when this is null or already disposed, and onDestroy disposes it.
   */
  private Disposable countDownTimer;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    bindContentView(R.layout.activity_join_rank);
    hideSpitLine();
    showSpitGap();
    setBarBackgroundColor(0xFFFFFFFF, false);
    setTopBarTitle("参加排名");
    ((TextView) findViewById(R.id.fivTopLeft)).setTextColor(0xFFFFFFFF);
    ((TextView) findViewById(R.id.tvTopTitle)).setTextColor(0xFFFFFFFF);
    findViewById(R.id.vBar).setBackgroundColor(getResources().getColor(R.color.ml_bg_blue));
    findViewById(R.id.rlTitleBar).setBackgroundResource(R.mipmap.bg_pm);
    init();
  }

  private void init() {
    initView();
    // Binds the inherited detailMap, which stays empty until a search succeeds.
    rebindDetail();
  }

  private void initView() {
    tvJoin = findViewById(R.id.tvJoin);

    TextView tvHint = findViewById(R.id.tvHint);
    String s = "如何获取你“星河快车”微信公众号的UID，请点击查看";
    SpannableString sp = new SpannableString(s);
    // The span covers only the last five characters of the hint, the "请点击查看" phrase, so only that
    // part is underlined, blue and opens the find-UID dialog.
    sp.setSpan(new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        showFindUidDlg();
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
      }
    }, s.length() - 5, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ml_text_blue2)), s.length() - 5, s.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    tvHint.setText(sp);
    // Without LinkMovementMethod the ClickableSpan would receive no clicks.
    tvHint.setMovementMethod(LinkMovementMethod.getInstance());
  }

  private void showFindUidDlg() {
    Dialog dlg = DialogUtil.createDlg(this, R.layout.dlg_find_uid);
    dlg.findViewById(R.id.fivClose).setOnClickListener(v -> dlg.dismiss());
    dlg.show();
  }

  private void showBindDlg(String nickName) {
    // On a repeat send the existing dialog is refreshed instead of rebuilt: the entered code is
    // cleared, the nickname text is updated, and the dialog is shown only if it is not already
    // visible.
    if (this.bindDlg != null) {
      ((TextView) bindDlg.findViewById(R.id.etContent)).setText("");
      ((TextView) bindDlg.findViewById(R.id.tvContent)).setText(Html.fromHtml(
          String.format("已发送验证码至（微信号：%1$s ）所关注的“星河快车微信公众号”", nickName)));
      if (!bindDlg.isShowing()) {
        bindDlg.show();
      }
      return;
    }
    bindDlg = DialogUtil.createDlg(this, R.layout.dlg_unbind_car);
    ((TextView) bindDlg.findViewById(R.id.tvTitle)).setText("参加排名");
    TextView etContent = bindDlg.findViewById(R.id.etContent);
    // Pins both buttons to their current width when the dialog appears, so switching between
    // countdown text such as "60s" and the longer labels does not resize them.
    bindDlg.setOnShowListener(dialog -> {
      tvResend.setWidth(tvResend.getWidth());
      tvJoin.setWidth(tvJoin.getWidth());
    });
    // An outside tap cannot dismiss the dialog while a code is being typed; only btnCancel closes
    // it.
    bindDlg.setCanceledOnTouchOutside(false);
    tvResend = bindDlg.findViewById(R.id.tvResend);
    // Resend goes through sendSmsCode again, which re-shows this same dialog and tries to start
    // the countdown.
    tvResend.setOnClickListener(v -> sendSmsCode("" + detailMap.get("uid"), "" + detailMap.get("nickname")));
    bindDlg.findViewById(R.id.btnCancel)
        .setOnClickListener(v -> {
          if (bindDlg.isShowing()) {
            bindDlg.dismiss();
          }
        });
    bindDlg.findViewById(R.id.btnConfirm)
        .setOnClickListener(v -> {
          String s = etContent.getText().toString().trim();
          // joinRank validates the trimmed code and rejects an empty value with a toast before any
          // request is made.
          joinRank("" + detailMap.get("uid"), s);
        });
    ((TextView) bindDlg.findViewById(R.id.tvContent)).setText(Html.fromHtml(
        String.format("已发送验证码至（微信号：%1$s ）所关注的“星河快车微信公众号”", nickName)));
    bindDlg.show();
  }

  private void sendSmsCode(String uid, String nickName) {
    // user_id is copied from the driver_id that getReqParams put into the same map, so this line
    // must follow that call.
    Map params = getMyApp().getReqParams("api_app_promotion_credit", "send_wx_code");
    params.put("m", "dy_user");
    params.put("user_id", (String) params.get("driver_id"));
    params.put("uid", uid);
    HttpTask.launchPost(this, params, (result, msg) -> {
      // Runs only from the request callback, so the dialog and countdown appear after the server
      // has accepted the send.
      showBindDlg(nickName);
      countDown(60);
    });
  }

  private void joinRank(String uid, String wxCode) {
    if (TextUtils.isEmpty(wxCode)) {
      toastMsg("请输入验证码");
      return;
    }
    Map params = getMyApp().getReqParams("api_app_promotion_credit", "add_user");
    params.put("m", "dy_user");
    params.put("user_id", (String) params.get("driver_id"));
    params.put("uid", uid);
    params.put("wx_code", wxCode);
    HttpTask.launchPost(this, params, (result, msg) -> {
      // The null check covers a join that happens without the dialog ever having been created.
      if (bindDlg != null && bindDlg.isShowing()) {
        bindDlg.dismiss();
      }
      showBindToast("报名参加成功");
      finish();
    });
  }

  private void showBindToast(String msg) {
    // Custom toast layout, inflated without a parent because the Toast takes the view.
    View root = getLayoutInflater().inflate(R.layout.toast_bind_car, null);
    TextView tvMsg = root.findViewById(R.id.tvContent);
    tvMsg.setText(msg);
    Toast toast = new Toast(this);
    toast.setView(root);
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.setDuration(Toast.LENGTH_LONG);
    toast.show();
  }

  private void queryUID(String uid) {
    Map<String, String> params = getMyApp().getReqParams("api_app_promotion_credit", "search_uid");
    params.put("m", "dy_user");
    params.put("user_id", params.get("driver_id"));
    params.put("uid", uid);
    // The callback reads error_code itself. On 0 the data object replaces detailMap; otherwise the
    // server msg is toasted. detailMap is cleared in both cases, so a failed search also wipes the
    // previous result before rebinding.
    HttpTask task = new HttpTask(this, "", (result, msg) -> {
      int code = GsonHelper.joAsInt(result, "error_code");
      detailMap.clear();
      if (code == 0) {
        detailMap.putAll(GsonHelper.toMap(result.getAsJsonObject("data")));
      } else {
        toastMsg(GsonHelper.joAsString(result, "msg"));
      }
      rebindDetail();
    });
    // Set so the callback also runs for error responses, letting it clear and rebind the page.
    task.setDealErrorModel(HttpTask.ALWAYS_CALLBACK);
    task.launchPost(params);
  }

  /**
   * interval(1, 1, SECONDS) emits 0 after one second, then 1, 2 and so on. With period 60 the
   * labels read "60s" at tick 0 and "1s" at tick 59. At tick 60 both buttons get their normal
   * text, become clickable again, and the subscription disposes itself.
   */
  private void countDown(int period) {
    // A running countdown is never restarted, so sends made during the lock keep the original
    // timing.
    if (countDownTimer == null || countDownTimer.isDisposed()) {
      countDownTimer = Observable
          .interval(1, 1, TimeUnit.SECONDS)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(aLong -> {
            // tvResend stays null until the dialog has been built; tvJoin is set in initView.
            if (tvResend != null) {
              tvResend.setText(aLong >= period ? "重新发送" : (period - aLong) + "s");
              tvResend.setClickable(aLong >= period);
            }
            if (tvJoin != null) {
              tvJoin.setText(aLong >= period ? "确定参加" : (period - aLong) + "s");
              tvJoin.setClickable(aLong >= period);
            }
            if (aLong >= period && !countDownTimer.isDisposed()) {
              countDownTimer.dispose();
            }
          });
    }
  }

  @Override
  protected void onDestroy() {
    // Disposing here stops ticks from touching the views of a destroyed activity.
    if (countDownTimer != null && !countDownTimer.isDisposed()) {
      countDownTimer.dispose();
    }
    super.onDestroy();
  }

  @Override
  public void onClick(View view) {
    // Ignores rapid repeat taps, so a double tap does not send two code requests or two searches.
    if (ButtonUtils.isFastDoubleClick()) {
      return;
    }
    switch (view.getId()) {
      case R.id.tvJoin:
        sendSmsCode("" + detailMap.get("uid"), "" + detailMap.get("nickname"));
        break;
      case R.id.llSearch:
        String uid = MyHelper.getText(this, R.id.etContent);
        // An empty search text sends no request.
        if (!TextUtils.isEmpty(uid)) {
          queryUID(uid);
        }
        break;
      default:
        super.onClick(view);
        break;
    }
  }
}
