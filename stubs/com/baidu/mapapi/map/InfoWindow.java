// Stand-in for Baidu Map SDK (not served): a view shown on the map (the stand-in map lays it out in its frame, not at the point).
package com.baidu.mapapi.map;

import android.view.View;
import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
    final View view;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
    }
}
