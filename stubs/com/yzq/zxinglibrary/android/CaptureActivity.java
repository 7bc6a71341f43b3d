// Stand-in for yzq zxinglibrary (not served): the camera QR scanner screen; no camera here, so it answers with the code a
// run hands in through `result` (as "codedContent"), or none.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    /** The code the next scan reads; null = nothing scanned (cancelled). */
    public static String result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (result != null) {
            setResult(RESULT_OK, new Intent().putExtra("codedContent", result));
            result = null;
        }
        finish();
    }
}
