// Stand-in for Baidu Yingyan trace SDK (not served): an entity's latest point (never asked for by the app).
package com.baidu.trace.api.track;

import com.baidu.trace.model.LatLng;
import com.baidu.trace.model.Point;

public class LatestPoint extends Point {
    LatestPoint(LatLng location) {
        super(location);
    }
}
