package cn.quadavan.maindriver.lbsapi.util;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.model.TraceLocation;

/**
 * 地图视角操作
 */
public class MapUtil {
    private final BaiduMap map;

    private MapUtil(BaiduMap map) {
        this.map = map;
    }

    public static MapUtil getInstance(BaiduMap map) {
        return new MapUtil(map);
    }

    /** 以动画把地图中心移到point并缩放到zoom级 */
    public void animateMapStatus(LatLng point, float zoom) {
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(zoom).build()));
    }

    public static LatLng convertTraceLocation2Map(TraceLocation location) {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }
}
