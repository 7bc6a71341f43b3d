// Stand-in for Baidu Yingyan trace SDK (not served): answer to a distance query (never asked for by the app).
package com.baidu.trace.api.track;

import com.baidu.trace.model.BaseResponse;

public class DistanceResponse extends BaseResponse {
    private double distance;

    public double getDistance() {
        return distance;
    }
}
