// Stand-in for the WeChat pay entry (WeChat pay is billing): it always answers unpaid.
package cn.quadavan.maindriver.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.selsaza.p.dycom.DyApplication;
import com.selsaza.p.dycom.third.wx.IPayProc;

/**
 * 微信支付回调页：收到 "data"（支付参数），把结果交给 DyApplication.payProc 后关闭
 */
public class WXPayEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IPayProc proc = ((DyApplication) getApplication()).getPayProc();
        if (proc != null) {
            proc.payFail("微信支付不可用");
        }
        finish();
    }
}
