// Stand-in for Baidu Map SDK (not served): a cycling route answer (never asked for).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class BikingRouteResult extends SearchResult {}
