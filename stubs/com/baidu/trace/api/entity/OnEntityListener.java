// Stand-in for Baidu Yingyan trace SDK (not served): receives entity query answers.
package com.baidu.trace.api.entity;

import com.baidu.trace.model.TraceLocation;

public abstract class OnEntityListener {
    public void onAroundSearchCallback(AroundSearchResponse response) {}

    public void onEntityListCallback(EntityListResponse response) {}

    public void onReceiveLocation(TraceLocation location) {}
}
