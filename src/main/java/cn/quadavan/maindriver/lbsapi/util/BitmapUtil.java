package cn.quadavan.maindriver.lbsapi.util;

import android.util.DisplayMetrics;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;

import cn.quadavan.maindriver.R;

/**
 * 地图标注图标：init()创建，clear()释放
 */
public class BitmapUtil {
    private static BitmapDescriptor passengerIcon;
    private static BitmapDescriptor endIcon;
    private static BitmapDescriptor carIcon;

    public static void init() {
        passengerIcon = BitmapDescriptorFactory.fromResourceWithDpi(R.drawable.icon_start_address_remaek, DisplayMetrics.DENSITY_XHIGH);
        endIcon = BitmapDescriptorFactory.fromResourceWithDpi(R.drawable.icon_end_address_remaek, DisplayMetrics.DENSITY_XHIGH);
        carIcon = BitmapDescriptorFactory.fromResourceWithDpi(R.mipmap.icon_address_location, DisplayMetrics.DENSITY_XHIGH);
    }

    public static void clear() {
        for (BitmapDescriptor icon : new BitmapDescriptor[]{passengerIcon, endIcon, carIcon}) {
            if (icon != null) icon.recycle();
        }
        passengerIcon = endIcon = carIcon = null;
    }

    /** 乘客上车点 */
    public static BitmapDescriptor getPassengerIcon() {
        return passengerIcon;
    }

    /** 终点 */
    public static BitmapDescriptor getEndIcon() {
        return endIcon;
    }

    /** 司机车辆 */
    static BitmapDescriptor getCarIcon() {
        return carIcon;
    }
}
