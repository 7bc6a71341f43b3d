// Stand-in for Baidu Map SDK (not served): a route end point.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

public class PlanNode {
    public static PlanNode withLocation(LatLng location) {
        return new PlanNode();
    }
}
