package cn.quadavan.maindriver.util;

import android.content.Context;
import android.location.LocationManager;

/**
 * GPS 状态
 */
public class GpsUtil {

    private GpsUtil() {
    }

    public static boolean isOpen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
