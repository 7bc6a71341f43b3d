// Stand-in for Baidu Map SDK (not served): a marker icon, which a map that draws nothing needs no pixels for.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    public void recycle() {}
}
