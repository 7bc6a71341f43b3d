// Stand-in for Baidu Yingyan trace SDK (not served): a real-time position answer (never asked for by the app).
package com.baidu.trace.model;

public class TraceLocation {
    private int status;
    private double latitude;
    private double longitude;

    public int getStatus() {
        return status;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
