// Stand-in for the camera QR scanner (zxing): a device. It answers with the code a run hands in through `result`.
package cn.quadavan.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 扫描二维码：结果以 "qr_scan_result" 返回
 */
public class CaptureActivity extends Activity {

    /** The code the next scan reads; null = nothing scanned (cancelled). */
    public static String result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (result != null) {
            setResult(RESULT_OK, new Intent().putExtra("qr_scan_result", result));
            result = null;
        }
        finish();
    }
}
