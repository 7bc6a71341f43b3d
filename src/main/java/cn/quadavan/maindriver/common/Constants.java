package cn.quadavan.maindriver.common;

import android.os.Environment;

/**
 * 应用常量
 */
public class Constants {

    public static final Integer DRIVING_STATUS_ON = 1;// 出车
    public static final Integer DRIVING_STATUS_OFF = 0;// 收车
    public static final Integer TRACKING_STATUS_ON = 1;
    public static final Integer TRACKING_STATUS_OFF = 0;
    public static final Integer SPEECH_STATUS_ON = 1;
    public static final Integer SPEECH_STATUS_OFF = 0;

    public static final int REQ_PERMISSION_CALL = 101;
    public static final int REQ_PERMISSION_CAMERA = 102;
    public static final int REQ_PERMISSION_OVERLAY = 103;

    // 应用本地目录
    public static final String DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/maindriver";
    public static final String DIR_IMG = DIR + "/img";
    public static final String DIR_UPLOAD = DIR + "/upload";
    public static final String FILE_APK = DIR + "/maindriver.apk";

    // 当前司机姓名，用于日志
    public static String driverName = "";

    private static final Constants instance = new Constants();

    private Constants() {
    }

    public static Constants getInstance() {
        return instance;
    }
}
