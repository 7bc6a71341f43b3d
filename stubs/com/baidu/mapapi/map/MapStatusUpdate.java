// Stand-in for Baidu Map SDK (not served): a change of map view, which a map that draws nothing ignores.
package com.baidu.mapapi.map;

public class MapStatusUpdate {}
