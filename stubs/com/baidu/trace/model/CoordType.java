// Stand-in for Baidu Yingyan trace SDK (not served): coordinate systems.
package com.baidu.trace.model;

public enum CoordType { bd09ll }
