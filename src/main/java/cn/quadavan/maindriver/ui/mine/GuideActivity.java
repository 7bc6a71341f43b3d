/*
 * Shows a tutorial menu page in a WebView that is built in code and placed in fLayout. Both web
 * clients drive the progress bar. When the menu page finishes loading and the launching intent has
 * a non-blank "subTitle" extra, a script is injected that opens the matching entry, and the extra
 * is then cleared so the jump happens once. The top back button and the hardware back key step
 * back through the WebView history before the activity finishes. Lifecycle callbacks pause, resume
 * and finally destroy the WebView.
 */
package cn.quadavan.maindriver.ui.mine;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.quadavan.maindriver.BaseActivity;
import cn.quadavan.maindriver.R;
import com.selsaza.p.core.http.ServerUrl;
import cn.pedant.SweetAlert.SweetAlertDialog;

import org.apache.commons.lang3.StringUtils;

public class GuideActivity extends BaseActivity {
    private WebView webView;
    private WebSettings webSettings;
    private FrameLayout fLayout;
    private ProgressBar progressBar;
    /**
     * onPageFinished compares each finished URL to this exact string, so the subtitle jump runs
     * only when the loaded URL matches it character for character.
     */
    private final String mMenuUrl= ServerUrl.of("https://app.example/freeRead/app/index.php?c=entry&m=hf_special_car&i=8&do=app_guide&op=menu_for_main_driver&user_type=1");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        setTopTitle("使用教程");

        progressBar= (ProgressBar) findViewById(R.id.progressBar);

        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        webView=new WebView(this);
        webView.setLayoutParams(lp);

        fLayout= (FrameLayout) findViewById(R.id.fLayout);
        // Index 0 places the WebView first among fLayout's children, so views already in the
        // layout draw on top of it.
        fLayout.addView(webView,0);

        //加载需要显示的网页
        webView.loadUrl(mMenuUrl);
        webView.addJavascriptInterface(this, "Android");
        //设置Web视图
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);

        webSettings=webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);//显示放大缩小
        webSettings.setDisplayZoomControls(false);//隐藏放大缩小图标

        //允许https页面加载http资源
        if(Build.VERSION.SDK_INT>=21){
            // On API 21 and later, compatibility mode lets the https page load some http
            // subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        findViewById(R.id.ibTopBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top back button first walks the page history and finishes the activity only
                // when no history is left.
                if(webView.canGoBack()){
                    webView.goBack();
                }else{
                    finish();
                }
            }
        });
    }

    @Override
    protected void onStop() {
        webView.onPause();//暂停网页中正在播放的视频
        // pauseTimers applies to every WebView in the process, not only this one, and onResume
        // restarts them.
        webView.pauseTimers();//暂停执行所有布局，定时器，解析
        // Scripts are switched off while the activity is stopped and switched back on in onResume.
        webSettings.setJavaScriptEnabled(false);
        super.onStop();
    }

    @Override
    protected void onResume() {
        webView.onResume();
        webView.resumeTimers();
        webSettings.setJavaScriptEnabled(true);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if(webView!=null){
            // The blank document replaces the current page so it stops, and the view is removed
            // from its parent before destroy(), as destroy() expects a detached WebView.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            fLayout.removeView(webView);
            webView.destroy();
            webView=null;
        }
        super.onDestroy();
    }

    private WebViewClient webViewClient=new WebViewClient(){
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            if(mMenuUrl.equals(url)){
                String subTitle=getIntent().getStringExtra("subTitle");
                if(StringUtils.isNotBlank(subTitle)){//直接加载指定二级标题详情
                    // Order matters: injectJs defines the goToSubTitle function in the page before
                    // goToSubTitle calls it.
                    injectJs(webView);
                    goToSubTitle(subTitle);
                    // Setting the extra to "" makes isNotBlank false, so a later reload of the
                    // menu page does not jump again.
                    getIntent().putExtra("subTitle","");
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load instead of continuing it.
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    };

    private WebChromeClient webChromeClient=new WebChromeClient(){
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // Page alert() calls show this dialog instead of the default one. result.confirm()
            // releases the blocked page script, and returning true marks the alert as handled.
            SweetAlertDialog sd=new SweetAlertDialog(view.getContext(), SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            sd.setCustomImage(R.mipmap.icon_logo)
                    .setTitleText(message)
                    .setConfirmText("确定");
            sd.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    result.confirm();
                }
            }).show();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100.
            progressBar.setProgress(newProgress);
        }
    };

    //调用js方法，切换至指定二级标题
    private void goToSubTitle(String subTitle){
        // Backslashes are escaped first so the backslashes added for quotes are not doubled. For
        // example, O'Neil becomes O\'Neil inside the quoted JS argument.
        String escaped=subTitle.replace("\\","\\\\").replace("'","\\'");
        String url=String.format("javascript:goToSubTitle('%1$s')",escaped);
        // evaluateJavascript needs KitKat or later, so older versions run the script as a
        // javascript: URL instead.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT){
            webView.loadUrl(url);
        }else{
            webView.evaluateJavascript(url,null);
        }
    }

    //注入js方法
    private void injectJs(WebView wv){
        // The function takes the first element with class "box" and reads its links. It drops each
        // link's text up to and including the first '、', so "3、Login" becomes "Login", while text
        // without '、' stays whole because indexOf gives -1. It clicks the first exact match and
        // does nothing if none matches.
        String js="function goToSubTitle(subTitle) {";
        js+="var box=document.getElementsByClassName('box')[0];";
        js+="var div=box.getElementsByTagName('div')[0];";
        js+="var aes=box.getElementsByTagName('a');";
        js+="var a;";
        js+="for(var i=0;i<aes.length;i++){";
        js+="    var txt=aes[i].innerText; ";
        js+="var index=txt.indexOf('、'); ";
        js+="txt=txt.substring(index+1);";
        js+="    if(txt==subTitle){";
        js+="a=aes[i];";
        js+="break;";
        js+="}";
        js+="}";
        js+="if(a)a.click();";
        js+="}";
        wv.loadUrl("javascript:"+js);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes back in the page history when it can, and otherwise falls
        // through to the default handling.
        if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
