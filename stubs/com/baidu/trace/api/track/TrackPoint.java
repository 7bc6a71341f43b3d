// Stand-in for Baidu Yingyan trace SDK (not served): a point of a recorded track.
package com.baidu.trace.api.track;

import com.baidu.trace.model.LatLng;
import com.baidu.trace.model.Point;

public class TrackPoint extends Point {
    public TrackPoint(LatLng location) {
        super(location);
    }
}
