// Stand-in for Baidu Map SDK (not served): initialising needs no key here.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {}
}
