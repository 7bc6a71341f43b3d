package cn.quadavan.maindriver.util;

import android.os.Build;

/**
 * 手机系统信息
 */
public class SystemUtil {

    private SystemUtil() {
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
