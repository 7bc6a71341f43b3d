package cn.quadavan.maindriver.lbsapi.util;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.trace.api.entity.EntityInfo;

import cn.quadavan.maindriver.lbsapi.model.MapItem;

import java.util.List;

/**
 * 在地图上标出司机车辆的位置
 */
public class DriverUtil {
    private static DriverUtil instance;
    private final BaiduMap map;

    private DriverUtil(BaiduMap map) {
        this.map = map;
    }

    public static synchronized DriverUtil getInstance(BaiduMap map) {
        if (instance == null || instance.map != map) {
            instance = new DriverUtil(map);
        }
        return instance;
    }

    public static synchronized void clear() {
        instance = null;
    }

    public void setDrivers(List<EntityInfo> drivers) {
        for (EntityInfo driver : drivers) {
            map.addOverlay(new MarkerOptions()
                    .position(MapItem.convertTrace2Map(driver.getLatestLocation().getLocation()))
                    .icon(BitmapUtil.getCarIcon()));
        }
    }
}
