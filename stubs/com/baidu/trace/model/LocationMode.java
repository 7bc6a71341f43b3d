// Stand-in for Baidu Yingyan trace SDK (not served): location modes (no effect: positions come only by hand-in).
package com.baidu.trace.model;

public enum LocationMode { High_Accuracy }
