// Stand-in for Baidu Location SDK (not served): a GPS fix, made by a run and handed in through LocationClient.deliver.
package com.baidu.location;

public class BDLocation {
    private static final int TypeGpsLocation = 61;
    public static final int TypeServerError = 167;

    private final double latitude;
    private final double longitude;

    public BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getLocType() {
        return TypeGpsLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** No address lookup without the location server. */
    public String getCityCode() {
        return null;
    }
}
