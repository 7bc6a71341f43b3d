// Stand-in for Baidu Map SDK (not served): route search without road data; answers "not found" on the main thread.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public void drivingSearch(DrivingRoutePlanOption option) {
        OnGetRoutePlanResultListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onGetDrivingRouteResult(new DrivingRouteResult()));
    }
}
