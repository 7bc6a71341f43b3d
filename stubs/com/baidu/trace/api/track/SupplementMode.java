// Stand-in for Baidu Yingyan trace SDK (not served): how gaps in a track are filled.
package com.baidu.trace.api.track;

public enum SupplementMode { driving }
