// Stand-in for Baidu Map SDK (not served): the map controller; reports loaded at once, shows info windows as child views, draws no overlays.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class BaiduMap {
    private final MapView view;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) new Handler(Looper.getMainLooper()).post(callback::onMapLoaded);
    }

    public void clear() {
        view.removeAllViews();
    }

    public void setMapStatus(MapStatusUpdate update) {}

    public void animateMapStatus(MapStatusUpdate update) {}

    public void addOverlay(OverlayOptions options) {}

    public void showInfoWindow(InfoWindow window, boolean hideOthers) {
        if (hideOthers) view.removeAllViews();
        if (window.view.getParent() instanceof ViewGroup) ((ViewGroup) window.view.getParent()).removeView(window.view);
        view.addView(window.view);
    }
}
