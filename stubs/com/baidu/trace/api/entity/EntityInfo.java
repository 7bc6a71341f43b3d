// Stand-in for Baidu Yingyan trace SDK (not served): an entity (device) with its latest recorded position.
package com.baidu.trace.api.entity;

import com.baidu.trace.model.Point;

public class EntityInfo {
    private final Point latestLocation;

    public EntityInfo(Point latestLocation) {
        this.latestLocation = latestLocation;
    }

    public Point getLatestLocation() {
        return latestLocation;
    }
}
