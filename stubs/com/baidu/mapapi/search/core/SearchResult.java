// Stand-in for Baidu Map SDK (not served): a search answer; the stand-in has no map data, so every search finds nothing.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO { NO_ERROR, RESULT_NOT_FOUND }

    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;
}
