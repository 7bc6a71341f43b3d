// Stand-in for Baidu Map SDK (not served): one driving route (never found here: no road data).
package com.baidu.mapapi.search.route;

public class DrivingRouteLine {
    private int distance;
    private int duration;

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }
}
