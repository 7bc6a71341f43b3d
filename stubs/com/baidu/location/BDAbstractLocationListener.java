// Stand-in for Baidu Location SDK (not served): receives locations.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
