package cn.quadavan.maindriver.lbsapi.util;

import android.os.Build;

import java.util.UUID;

public class CommonUtil {
    /** 由设备的Build信息生成的稳定伪唯一ID（同型号同固件的设备相同） */
    public static String getUniquePsuedoID() {
        String device = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT + Build.FINGERPRINT;
        return UUID.nameUUIDFromBytes(device.getBytes()).toString();
    }

    /** 是否为(0,0)，即定位无效 */
    public static boolean isZeroPoint(double latitude, double longitude) {
        return Math.abs(latitude) < 1e-6 && Math.abs(longitude) < 1e-6;
    }
}
