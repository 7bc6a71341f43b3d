// Stand-in for Baidu Map SDK (not served): geocoding without a map server; answers "not found" on the main thread.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public void reverseGeoCode(ReverseGeoCodeOption option) {
        OnGetGeoCoderResultListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onGetReverseGeoCodeResult(new ReverseGeoCodeResult()));
    }
}
