// Stand-in for Baidu Map SDK (not served): makes marker icons.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResourceWithDpi(int resId, int dpi) {
        return new BitmapDescriptor();
    }
}
