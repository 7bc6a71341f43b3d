/*
 * Static helpers for an Android app's screens: scanning, masking and encoding strings, parsing
 * money values, small dialogs and toasts, view visibility, the soft keyboard, image loading and
 * phone calls. The call helpers form a fallback chain: callMobile tries callMobileChoosingSim,
 * then callMobileOrDial if that throws, then callMobileDirect, and desensitizedData runs the same
 * chain on a number returned by a server request. The dialog helpers share buildSaveHintDlg, which
 * inflates one layout and returns the dialog, not yet shown, with its view so callers can restyle
 * it first. Image loading reuses three static fields created when the class loads.
 */
package cn.quadavan.maindriver.common;

import com.selsaza.p.dycom.common.PermissionHelper;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.bean.BaseResponse;
import cn.quadavan.maindriver.http.MainDriverService;
import cn.quadavan.maindriver.http.retrofit.RetrofitUtils;
import cn.quadavan.maindriver.http.rx.ProgressSubscriber;
import com.selsaza.p.core.util.ButtonUtils;
import com.selsaza.p.core.util.ScreenUtil;
import cn.quadavan.zxing.activity.CaptureActivity;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.selsaza.p.dycom.util.NumUtil;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * Helper for short function
 */
public class MyHelper {
    /**
     * Only used to derive insertion offsets: getSubmitPwd inserts at index 3 (6 - 3) and
     * getSubmitVal at index 2 (6 - 4).
     */
    private static final int PWD_LEN = 6;

    /**
     * Shared by every loadImg call; Universal Image Loader needs ImageLoader to be initialised
     * with a configuration before displayImage is used.
     */
    private static ImageLoader imageLoader = ImageLoader.getInstance();
    private static DisplayImageOptions options = ImageHelper.getDisplayImageOptions();
    private static ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();


    /**
     * All members are static, so the class is never instantiated.
     */
    private MyHelper() {
    }

    /**
     * 扫描二维码
     */
    public static void openScanner(Activity activity, int REQ_1, int REQ_P) {
        // Without the camera permission, this requests it with REQ_P and returns, so the scanner
        // does not open on this call; the caller has to retry after the permission result.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQ_P);
            return;
        }
        Intent intent = new Intent(activity, CaptureActivity.class);
        activity.startActivityForResult(intent, REQ_1);
    }

    public static String getSubmitPwd(String pwd) {
        // Math.random() * 9 + 1 lies in [1, 10), so after scaling and truncation start is a
        // four-digit number from 1000 to 9999.
        int start = (int) ((Math.random() * 9 + 1) * 1000);
        String startStr = start + "";
        // The random digits go in after the third character, e.g. "123456" with 4821 becomes
        // "1234821456" before Base64; pwd must have at least three characters or insert throws.
        pwd = new StringBuilder().append(pwd).insert(PWD_LEN - 3, startStr).toString();
        return Base64Helper.encode(pwd);
    }

    public static String getSubmitVal(String code) {
        // Same scheme as getSubmitPwd with a three-digit number from 100 to 999, inserted after
        // the second character.
        int start = (int) ((Math.random() * 9 + 1) * 100);
        String startStr = start + "";
        code = new StringBuilder().append(code).insert(PWD_LEN - 4, startStr).toString();
        return Base64Helper.encode(code);
    }

    public static boolean isMobile(String mobile) {
        // Accepts exactly eleven digits starting with 1, with no spaces or prefix.
        String regex = "^1\\d{10}$";
        return Pattern.matches(regex, mobile);
    }
    public static String fuzzMobile(String s){
        if(StringUtils.isBlank(s)) return s;

        // Spaces are removed first so "138 1234 5678" still matches; each run of eleven digits
        // keeps its first three and last four, e.g. "13812345678" becomes "138****5678".
        s = s.replace(" ", "");
        return s.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    public static void showNoButtonHint(Context context, String str) {
        // Returns without showing anything when ButtonUtils.isFastDoubleClick reports true.
        if (ButtonUtils.isFastDoubleClick())
            return;

        // No submit listener is passed, so the confirm button only dismisses the dialog.
        Object[] obj = buildSaveHintDlg(context, str, null);
        Dialog mDialog = (Dialog) obj[0];
        View view = (View) obj[1];
        view.findViewById(R.id.tvTitle).setVisibility(View.GONE);
        view.findViewById(R.id.rlTop).setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.tvContent)).setPadding(0, 0, 0, ScreenUtil.dp2px(context, 12));
        mDialog.show();
    }

    public static void showNoCancelHint(Context context, String title, String str, View.OnClickListener mSubmitListener) {
        Object[] obj = buildSaveHintDlg(context, str, null);
        Dialog mDialog = (Dialog) obj[0];
        View view = (View) obj[1];
        // The layout's cancel button is reused as the single confirm button; the real confirm
        // button is hidden below.
        TextView mMySubmit = view.findViewById(R.id.btnCancel);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.getPaint().setFakeBoldText(true);
        // Concatenation turns a null title into the text "null", but the top row holding it is
        // shown only for a non-blank title.
        tvTitle.setText("" + title);

        mMySubmit.setText("确定");
        mMySubmit.setTextColor(context.getResources().getColor(R.color.ml_text_blue));
        mMySubmit.setVisibility(View.VISIBLE);

        view.findViewById(R.id.btnConfirm).setVisibility(View.GONE);
        view.findViewById(R.id.rlTop).setVisibility(StringUtils.isNotBlank(title) ? View.VISIBLE : View.GONE);

        TextView mMyContent = view.findViewById(R.id.tvContent);
        mMyContent.getPaint().setFakeBoldText(false);
        mMyContent.setPadding(0, 0, 0, ScreenUtil.dp2px(context, 12));

        // Unlike buildSaveHintDlg's default, touching outside does not close it, so the button or
        // the close view must be used.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();

        // Dismisses first, then runs the caller's listener, which may be null.
        mMySubmit.setOnClickListener(v -> {
            mDialog.dismiss();
            if (mSubmitListener != null)
                mSubmitListener.onClick(v);
        });
    }

    /**
     * 弹出简易对话框
     *
     * @param str             提示语
     * @param mSubmitListener 确认操作事件
     */
    public static Object[] buildSaveHintDlg(Context context, String str, View.OnClickListener mSubmitListener) {
        // The returned array holds the Dialog at index 0 and the inflated view at index 1; callers
        // cast by position and must call show() themselves.
        View view = View.inflate(context, R.layout.dlg_type1, null);
        // The input field and top row start hidden; callers such as showNoButtonHint turn the top
        // row back on.
        view.findViewById(R.id.etContent).setVisibility(View.GONE);
        view.findViewById(R.id.rlTop).setVisibility(View.GONE);
        TextView mMyCancel = view.findViewById(R.id.btnCancel);
        TextView mMySubmit = view.findViewById(R.id.btnConfirm);

        TextView mMyContent = view.findViewById(R.id.tvContent);
        mMyContent.getPaint().setFakeBoldText(true);
        mMyContent.setText(str);

        mMyCancel.setText("取消");
        mMySubmit.setText("确定");

        mMyCancel.setTextColor(context.getResources().getColor(R.color.ml_text_grey));
        mMySubmit.setTextColor(context.getResources().getColor(R.color.ml_text_blue));

        // The window may be null, so the animation style is applied only when it exists.
        Dialog mDialog = new Dialog(context, R.style.MyPushDialog);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();

        if (window != null) {
            window.setWindowAnimations(R.style.DlgInOutStyle);
        }

        mMyCancel.setOnClickListener(v -> mDialog.dismiss());

        view.findViewById(R.id.fivClose).setOnClickListener(v -> mDialog.dismiss());

        // Dismissing before invoking the listener means the listener runs after the dialog is
        // closing.
        mMySubmit.setOnClickListener(v -> {
            mDialog.dismiss();
            if (mSubmitListener != null)
                mSubmitListener.onClick(v);
        });
        return new Object[]{mDialog, view};
    }

    public static void callMobile(Activity activity, String mobile) {
        // Any exception moves to the next method in the chain; an exception from callMobileDirect
        // is not caught here.
        try {
            callMobileChoosingSim(activity, mobile);
        } catch (Exception e) {
            try {
                callMobileOrDial(activity, mobile);
            } catch (Exception e1) {
                callMobileDirect(activity, mobile);
            }
        }
    }

    public static void callMobileOrDial(Activity activity, String mobile) {
        String action = Intent.ACTION_CALL;
        Intent intent = new Intent(action);
        // Below Android M the intent stays ACTION_CALL and is started without the permission check
        // or account lookup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] PERMISSIONS_CALL_PHONE = {Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE};
            int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE);

            // Both CALL_PHONE and READ_PHONE_STATE are needed; if either is missing it requests
            // both with Constants.REQ_PERMISSION_CALL and returns without dialing.
            if (permission != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(
                        activity,
                        PERMISSIONS_CALL_PHONE,
                        Constants.REQ_PERMISSION_CALL
                );
                return;
            }

            TelecomManager telecomManager = (TelecomManager) activity.getSystemService(Context.TELECOM_SERVICE);

            // Accounts whose id is "-1" are dropped; if telecomManager is null this throws, which
            // callMobile catches and passes to callMobileDirect.
            List<PhoneAccountHandle> phoneAccountHandleList = Observable.fromIterable(telecomManager.getCallCapablePhoneAccounts())
                    .filter(phoneAccountHandle -> {
                        return !"-1".equals(phoneAccountHandle.getId());
                    })
                    .toList()
                    .blockingGet();

            // With more than one remaining account the dialer is opened instead of placing the
            // call, so the user picks the SIM there; e.g. two accounts give ACTION_DIAL, one gives
            // ACTION_CALL.
            if (phoneAccountHandleList.size() > 1)
                action = Intent.ACTION_DIAL;

            intent = new Intent(action);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri data = Uri.parse("tel:" + mobile);
        intent.setData(data);
        activity.startActivity(intent);
    }

    public static void callMobileDirect(Activity activity, String mobile) {
        // Requests CALL_PHONE and returns when it is missing, so nothing is dialed on this call.
        if (ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, Constants.REQ_PERMISSION_CALL);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static void callMobileChoosingSim(Activity activity, String mobile) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If PermissionHelper.checkStatePermission is false it returns here without trying any
            // other way to call.
            if (!PermissionHelper.checkStatePermission(activity)) return;
            TelecomManager telecomManager = (TelecomManager) activity.getSystemService(Context.TELECOM_SERVICE);
            if (telecomManager != null) {
                List<PhoneAccountHandle> phoneAccountHandleList = telecomManager.getCallCapablePhoneAccounts();

                // Only lists of two or more accounts reach the chooser; only the first two
                // accounts are offered.
                if (phoneAccountHandleList.size() > 1) {
                    SweetAlertDialog confirmDialog = new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE);
                    confirmDialog.setTitleText("用哪张卡拨打？")
                            .setConfirmText("卡 2")
                            .setCancelText("卡 1");
                    // The confirm button is labelled card 2 and uses account index 1, while the
                    // cancel button is card 1 with index 0.
                    confirmDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            // The call permission is checked again when the button is pressed; if
                            // the check fails, the dialog closes and nothing is dialed.
                            if (!PermissionHelper.checkCallPermission(activity)) return;
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                            // The key string is the value of
                            // TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, which selects the SIM
                            // account for ACTION_CALL.
                            intent.putExtra("android.telecom.extra.PHONE_ACCOUNT_HANDLE", phoneAccountHandleList.get(1));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        }
                    });
                    confirmDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            if (!PermissionHelper.checkCallPermission(activity)) return;
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                            intent.putExtra("android.telecom.extra.PHONE_ACCOUNT_HANDLE", phoneAccountHandleList.get(0));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        }
                    });
                    confirmDialog.show();
                    return;
                }
            }
        }
        // Reached below Android M, when telecomManager is null, or with at most one call-capable
        // account.
        if (!PermissionHelper.checkCallPermission(activity)) return;
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static void desensitizedData(Activity activity, String mobile) {
        // Sends the given value with decodeType "phone" and calls the number returned in the
        // response data.
        MainDriverService service = RetrofitUtils.createApi(MainDriverService.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("decodeValue", mobile);
        jsonObject.addProperty("decodeType", "phone");
        // The request runs on the io scheduler and the result is handled on the main thread, which
        // the dialogs and startActivity need.
        service.desensitizedData(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BaseResponse<String>>(activity) {
                    @Override
                    public void success(BaseResponse<String> response) {
                        // An empty response leaves the user with no call; otherwise it runs the
                        // same three-step fallback as callMobile.
                        if (!TextUtils.isEmpty(response.getData())) {
                            try {
                                callMobileChoosingSim(activity, response.getData());
                            } catch (Exception e) {
                                try {
                                    callMobileOrDial(activity, response.getData());
                                } catch (Exception e1) {
                                    callMobileDirect(activity, response.getData());
                                }
                            }
                        }
                    }
                });
    }

    public static boolean isEmpty(Object obj) {
        if (obj == null) return true;
        String str = obj.toString().trim();
        // Treats null, blank text, "{}", "[]" and "null" in any case as empty, e.g. a JSON null
        // whose toString is "null".
        return str.length() < 1 || "{}".equals(str) || "[]".equals(str) || "null".equals(str.toLowerCase());
    }

    public static boolean isEmptyOrZero(Object obj) {
        if (obj == null) return true;
        String str = obj.toString().trim();
        if (str.length() < 1 || "{}".equals(str) || "[]".equals(str) || "null".equals(str.toLowerCase())) return true;
        try {
            // Any text that parses to zero counts as empty, e.g. "0", "0.00" and "-0"; non-numeric
            // text such as "abc" gives false.
            return 0.0 == Double.parseDouble(str);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 显示验证信息
     */
    public static void showMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void toastSuccess(Context context, String msg) {
        // A null context is ignored instead of failing inside the inflater.
        if (context == null)
            return;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.toast_success, null);
        ((TextView) view.findViewById(R.id.tvContent)).setText(msg);
        Toast toast = new Toast(context);
        toast.setView(view);
        // The custom success layout is centred on screen rather than placed where a default toast
        // appears.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void loadImg(ImageView mImageView, String imgURL) {
        imageLoader.displayImage(imgURL, mImageView, options, MyHelper.animateFirstListener);
    }

    /**
     * 打开输入法
     */
    public static void showSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, for example with
        // hideSoftInput.
        if (imm != null)
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // The window token comes from the given view, so the view must be attached to a window.
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void setText(final CharSequence text, Activity activity, final int id) {
        TextView tv = activity.findViewById(id);
        // A missing view is ignored and null text is shown as an empty string.
        if (tv != null)
            tv.setText(text == null ? "" : text);
    }

    public static void setText(final CharSequence text, View view, final int id) {
        // Unlike the Activity overload, the view must contain id and text is set as given.
        TextView tv = view.findViewById(id);
        tv.setText(text);
    }

    public static String getText(View view, final int id) {
        return getText((TextView) view.findViewById(id));
    }

    public static String getText(Activity activity, final int id) {
        return getText((TextView) activity.findViewById(id));
    }

    public static String getText(TextView tv) {
        // A null TextView gives "", and the text is trimmed, so "  abc " returns "abc".
        return tv == null ? "" : tv.getText().toString().trim();
    }

    /**
     * @param ids
     * @see android.view.View#GONE
     * @see android.view.View#VISIBLE
     * @see android.view.View#INVISIBLE
     */
    public static void setVisibility(Activity activity, final int visibility, int... ids) {
        // Ids not found in the activity are skipped, so ids from other layouts can be passed.
        for (int id : ids) {
            View view = activity.findViewById(id);
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    /**
     * @param ids
     * @see android.view.View#GONE
     * @see android.view.View#VISIBLE
     * @see android.view.View#INVISIBLE
     */
    public static void setVisibility(View view, final int visibility, int... ids) {
        for (int id : ids) {
            View view2 = view.findViewById(id);
            if (view2 != null) {
                view2.setVisibility(visibility);
            }
        }
    }

    public static void setVisibility(final int visibility, View... views) {
        // Null entries are skipped, so optional views can be passed together.
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    public static BigDecimal getMoney(String money) {
        try {
            // Blank input gives 0.00; "12.345" gives 12.35 and "12.344" gives 12.34 with HALF_UP
            // rounding.
            BigDecimal ret = StringUtils.isBlank(money) ? BigDecimal.ZERO : new BigDecimal(money);
            return ret.setScale(2, RoundingMode.HALF_UP);
        } catch (Exception e) {
            // Unparseable input returns BigDecimal.ZERO, whose scale is 0, not the two-place value
            // blank input gets.
            return BigDecimal.ZERO;
        }
    }

    public static BigDecimal getBigDecimal(String value, BigDecimal def) {
        try {
            // Blank or unparseable input returns def; parsed values keep their own scale with no
            // rounding.
            return StringUtils.isBlank(value) ? def : new BigDecimal(value);
        } catch (Exception e) {
            return def;
        }
    }

    public static BigDecimal getBigDecimal(String value) {
        return getBigDecimal(value, BigDecimal.ZERO);
    }

    /**
     * @param str    身份证字符串
     * @param start1 前保留多少个位数
     * @param start2 后保留多少个位数
     * @return 如果规定的位数大于身份证的长度则返回空值，否则返回如下所示的字符串”44198********3333”
     */
    public static String fuzzID(String str, int start1, int start2) {
        if (android.text.TextUtils.isEmpty(str)) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        // If the kept lengths exceed the string, or either is negative, the result is "" rather
        // than the input.
        if ((start1 + start2) > str.length()) {
            return "";
        }
        if (start1 < 0 || start2 < 0) {
            return "";
        }
        // One star per hidden character, e.g. an 18-character ID with start1 5 and start2 4 gives
        // 9 stars.
        int nums = (str.length() - (start1 + start2));
        for (int i = 0; i < nums; i++) {
            buffer.append("*");
        }
        // The middle group \w+ needs at least one character, so when start1 + start2 equals the
        // length the pattern cannot match and str is returned unchanged; non-word characters also
        // stop the match.
        String regex = "(\\w{" + String.valueOf(start1) + "})(\\w+)(\\w{" + String.valueOf(start2) + "})";
        String replace = "$1" + buffer + "$3";
        // For "441981199001013333" with 5 and 4 the result is "44198*********3333", as the greedy
        // middle group backtracks to leave exactly four trailing characters.
        return str.replaceAll(regex, replace);
    }

    /**
     * 价格转化。
     * 分为单位 to 元为等级，保留小数点后2位有效数字
     */
    public static String conversionPrice2(Object price) {
        if (MyHelper.isEmpty(price)) {
            return "\u00A50.00";
        }
        // The integer amount in fen is divided by 100 to get yuan, e.g. 12345 gives 123.45 and is
        // shown as "¥123.45".
        float p = NumUtil.getInt(price) / 100f;
        DecimalFormat df = new DecimalFormat("0.00");
        return "\u00A5" + df.format(p);
    }
}
