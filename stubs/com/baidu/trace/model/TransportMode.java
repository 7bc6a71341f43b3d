// Stand-in for Baidu Yingyan trace SDK (not served): means of transport for track correction.
package com.baidu.trace.model;

public enum TransportMode { driving }
