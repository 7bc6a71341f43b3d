package cn.quadavan.maindriver.util;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {

    private LogUtils() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
