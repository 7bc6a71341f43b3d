package cn.quadavan.maindriver.lbsapi.model;

import java.util.Map;

/**
 * 轨迹/路线/地址查询的结果回调；失败时data中"msg"为原因
 */
public interface ITrackOp {
    void callback(boolean success, Map<String, Object> data);
}
