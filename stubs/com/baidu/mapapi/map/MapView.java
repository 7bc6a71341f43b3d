// Stand-in for Baidu Map SDK (not served): a map view that draws no map tiles, only the info windows shown on it.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showZoomControls(boolean show) {}

    public BaiduMap getMap() {
        return map;
    }

    public void onDestroy() {
        removeAllViews();
    }
}
