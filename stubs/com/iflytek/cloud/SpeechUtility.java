// Stand-in for iFlytek speech SDK (not served): set-up needs no app id here.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    public static void createUtility(Context context, String params) {}
}
