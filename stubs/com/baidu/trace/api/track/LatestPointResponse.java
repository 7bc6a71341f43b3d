// Stand-in for Baidu Yingyan trace SDK (not served): answer to a latest-point query (never asked for by the app).
package com.baidu.trace.api.track;

import com.baidu.trace.model.BaseResponse;

public class LatestPointResponse extends BaseResponse {
    private LatestPoint latestPoint;

    public LatestPoint getLatestPoint() {
        return latestPoint;
    }
}
