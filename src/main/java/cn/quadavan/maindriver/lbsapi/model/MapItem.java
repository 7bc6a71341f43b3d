package cn.quadavan.maindriver.lbsapi.model;

import com.baidu.mapapi.model.LatLng;

/**
 * 轨迹坐标与地图坐标的转换（两者都是bd09ll）
 */
public class MapItem {
    public static LatLng convertTrace2Map(com.baidu.trace.model.LatLng location) {
        return new LatLng(location.latitude, location.longitude);
    }
}
