// Stand-in for Baidu Yingyan trace SDK (not served): supplies extra attributes for recorded points.
package com.baidu.trace.model;

import java.util.Map;

public interface OnCustomAttributeListener {
    Map<String, String> onTrackAttributeCallback();

    Map<String, String> onTrackAttributeCallback(long locTime);
}
