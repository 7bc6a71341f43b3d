// Stand-in for yzq zxinglibrary (not served): the camera QR scanner screen; no camera here, so it shows nothing and returns no code.
package com.yzq.zxinglibrary.android;

import android.app.Activity;

public class CaptureActivity extends Activity {}
