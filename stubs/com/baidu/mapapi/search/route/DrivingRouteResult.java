// Stand-in for Baidu Map SDK (not served): a driving route answer, always "not found" here (no road data).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;
import java.util.List;

public class DrivingRouteResult extends SearchResult {
    public List<DrivingRouteLine> getRouteLines() {
        return null;
    }
}
