// Stand-in for Baidu Yingyan trace SDK (not served): a recorded position.
package com.baidu.trace.model;

public class Point {
    private final LatLng location;

    public Point(LatLng location) {
        this.location = location;
    }

    public LatLng getLocation() {
        return location;
    }
}
