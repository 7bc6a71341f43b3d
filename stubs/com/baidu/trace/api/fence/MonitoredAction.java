// Stand-in for Baidu Yingyan trace SDK (not served): whether a fence alarm is for entering or leaving.
package com.baidu.trace.api.fence;

public enum MonitoredAction { enter, exit }
