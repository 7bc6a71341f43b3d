package cn.quadavan.maindriver.custom;

import android.content.Context;

import androidx.core.util.Consumer;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import cn.quadavan.maindriver.lbsapi.util.CommonUtil;

/**
 * 单次定位：取得第一个有效的高精度定位后停止
 */
public class LocationProvider {
    private final LocationClient client;

    public LocationProvider(Context context) {
        client = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        client.setLocOption(option);
    }

    public void getBestLocation(Consumer<BDLocation> callback) {
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location == null || location.getLocType() == BDLocation.TypeServerError
                        || location.getLatitude() == Double.MIN_VALUE
                        || CommonUtil.isZeroPoint(location.getLatitude(), location.getLongitude())) {
                    return;
                }
                client.stop();
                callback.accept(location);
            }
        });
        client.start();
    }
}
