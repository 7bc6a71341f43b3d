// Stand-in for Baidu Yingyan trace SDK (not served): track point order (oldest first).
package com.baidu.trace.model;

public enum SortType { asc }
