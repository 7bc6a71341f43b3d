/*
 * Static helpers for an Android app: checking and masking phone numbers, testing whether arbitrary
 * objects are empty, toasts, soft keyboard control, reading and writing TextViews by id, parsing
 * colors and placing phone calls. No state is shared and the class cannot be instantiated.
 * callMobile tries callMobileChoosingSim first, falls back to callMobileOrDial if that throws, and
 * then to callMobileDirect. Each call path checks permissions before starting an intent and ends
 * without calling when they are missing.
 */
package com.selsaza.p.dycom.common;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.selsaza.p.dycom.R;
import com.selsaza.p.dycom.util.DialogUtil;
import com.selsaza.p.dycom.util.NumUtil;

import io.reactivex.Observable;

import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * <pre>
 *     desc   : 一些公共方法
 * </pre>
 */
public class MyHelper {

    private MyHelper() {
    }

    /**
     * Pattern.matches must match the whole string, so only eleven digits starting with 1 pass:
     * "13812345678" is true, "+8613812345678" is false.
     */
    public static boolean isMobile(String mobile) {
        String regex = "^1\\d{10}$";
        return Pattern.matches(regex, mobile);
    }

    /**
     * Spaces are removed first, so "138 1234 5678" becomes "13812345678" and then "138****5678".
     * Blank input, null included, is returned unchanged.
     */
    public static String fuzzMobile(String mobile) {
        if (StringUtils.isBlank(mobile)) {
            return mobile;
        }
        mobile = mobile.replace(" ", "");
        return mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * Works on any object through toString, so an empty list ("[]"), an empty map ("{}"),
     * whitespace, or "null" in any case all count as empty.
     */
    public static boolean isEmpty(Object str) {
        if (str == null) {
            return true;
        }
        String value = str.toString().trim();
        return value.length() < 1 || "{}".equals(value) || "[]".equals(value)
                || "null".equals(value.toLowerCase());
    }

    /**
     * Uses the same empty rules as isEmpty, plus any text that parses to numeric zero: "0", "0.00"
     * and "-0" give true. Non-numeric text such as "abc" fails to parse and gives false.
     */
    public static boolean isEmptyOrZero(Object str) {
        if (str == null) {
            return true;
        }
        String value = str.toString().trim();
        if (value.length() < 1 || "{}".equals(value) || "[]".equals(value)
                || "null".equals(value.toLowerCase())) {
            return true;
        }
        try {
            return 0 == Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static void showMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * When the input method service is unavailable, the call is silently skipped.
     */
    public static void showSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token comes from the view, so the view must be attached to a window for
            // the keyboard to close.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void setText(CharSequence text, Activity activity, int id) {
        TextView tv = activity.findViewById(id);
        if (tv != null) {
            // A missing view is ignored, and null text is shown as an empty string.
            tv.setText(text == null ? "" : text);
        }
    }

    public static void setText(CharSequence text, View view, int id) {
        TextView tv = view.findViewById(id);
        tv.setText(text);
    }

    public static String getText(View view, int id) {
        TextView tv = view.findViewById(id);
        return getText(tv);
    }

    public static String getText(Activity activity, int id) {
        TextView tv = activity.findViewById(id);
        return getText(tv);
    }

    /**
     * Returns trimmed text, or "" for a null view, so the id-based overloads give "" when the id
     * is not found.
     */
    public static String getText(TextView view) {
        return view == null ? "" : view.getText().toString().trim();
    }

    /**
     * Any exception from one strategy moves on to the next. The last strategy is not wrapped, so
     * its exceptions reach the caller.
     */
    public static void callMobile(Activity activity, String mobile) {
        try {
            callMobileChoosingSim(activity, mobile);
        } catch (Exception e1) {
            try {
                callMobileOrDial(activity, mobile);
            } catch (Exception e2) {
                callMobileDirect(activity, mobile);
            }
        }
    }

    public static void callMobileOrDial(Activity activity, String mobile) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        // Below API 23 the plain ACTION_CALL intent built above is used. From API 23 a missing
        // permission triggers a request with code 1000 and returns, so the call has to be retried
        // after the user grants it.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = new String[]{
                    Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE};
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // todo 可以抽象接口，提供状态还原
                ActivityCompat.requestPermissions(activity, mPermissionList, 1000);
                return;
            }
            TelecomManager manager = (TelecomManager) activity.getSystemService(Context.TELECOM_SERVICE);
            List<PhoneAccountHandle> callCapablePhoneAccounts = manager.getCallCapablePhoneAccounts();
            Observable<PhoneAccountHandle> observable = Observable.fromIterable(callCapablePhoneAccounts);
            // Counts accounts whose id is not "-1". With two such accounts, ACTION_DIAL opens the
            // dialer so the user can pick one. With one, the call is placed directly.
            boolean isDual = observable.filter(it -> !"-1".equals(it.getId())).toList().blockingGet().size() > 1;
            // 双卡及以上直接跳转到选择界面
            String action = isDual ? Intent.ACTION_DIAL : Intent.ACTION_CALL;
            intent = new Intent(action);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("tel:" + mobile));
        activity.startActivity(intent);
    }

    /**
     * Checks only CALL_PHONE and does this on every API level. It never chooses a SIM.
     */
    public static void callMobileDirect(Activity activity, String mobile) {
        // 1、权限检查
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // todo 可以抽象接口，提供状态还原
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 1000);
            return;
        }

        // 2、调起拨号功能
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * The SIM dialog appears only on API 23+ with more than one call-capable account. Every other
     * case goes to the direct call at the end.
     */
    public static void callMobileChoosingSim(Activity activity, String mobile) {
        // 1、检查是否为双卡
        if (Build.VERSION.SDK_INT >= 23) {
            if (!PermissionHelper.checkStatePermission(activity)) {
                return;
            }
            TelecomManager manager = (TelecomManager) activity.getSystemService(Context.TELECOM_SERVICE);
            if (manager != null) {
                List<PhoneAccountHandle> callCapablePhoneAccounts = manager.getCallCapablePhoneAccounts();
                if (callCapablePhoneAccounts.size() > 1) {
                    Dialog dialog = DialogUtil.createCancelConfirmDlg(activity, "用哪张卡拨打？", null);
                    TextView btnCancel = dialog.findViewById(R.id.btnCancel);
                    TextView btnConfirm = dialog.findViewById(R.id.btnConfirm);
                    // Each tag is an index into callCapablePhoneAccounts: "Card 1" maps to index 0
                    // and "Card 2" to index 1. A third account cannot be chosen here.
                    btnCancel.setTag(0);
                    btnConfirm.setTag(1);
                    btnCancel.setText("卡 1");
                    btnConfirm.setText("卡 2");

                    // Both buttons share this listener, so even the cancel-slot button places a
                    // call. Call permission is checked again at click time because it may have
                    // changed while the dialog was open.
                    View.OnClickListener listener = v -> {
                        dialog.dismiss();
                        int tag = NumUtil.getInt(v.getTag());
                        if (PermissionHelper.checkCallPermission(activity)) {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                            // This key equals TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE and tells
                            // the system which account places the call.
                            intent.putExtra("android.telecom.extra.PHONE_ACCOUNT_HANDLE", callCapablePhoneAccounts.get(tag));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        }
                    };
                    btnCancel.setOnClickListener(listener);
                    btnConfirm.setOnClickListener(listener);
                    dialog.show();
                    return;
                }
            }
        }

        // 低于API23、非双卡、获取卡失败
        if (PermissionHelper.checkCallPermission(activity)) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    /**
     * Parses the object's string form: "#FF0000" gives red, while null or unparseable text such as
     * "red1" gives black.
     */
    public static int parseColor(Object colorStr) {
        if (colorStr == null) {
            return Color.BLACK;
        }
        try {
            return Color.parseColor("" + colorStr);
        } catch (Exception e) {
            return Color.BLACK;
        }
    }
}
