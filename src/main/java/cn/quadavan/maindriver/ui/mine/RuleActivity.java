/*
 * Shows the company rule pages in a WebView built in code and added to the layout's frame. The
 * chrome client moves the progress bar and draws page JavaScript alerts as app dialogs, while the
 * view client shows the bar when a page starts and hides it when it finishes. While the activity
 * is stopped, the WebView and its timers are paused and JavaScript is turned off; all three come
 * back on resume. The view is torn down on destroy, and the back key walks the page history before
 * leaving.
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

public class RuleActivity extends BaseActivity{
    private WebView webView;
    private ProgressBar progressBar;
    private FrameLayout fLayout;
    private WebSettings webSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule);

        setTopTitle("规章制度");

        progressBar = (ProgressBar)findViewById(R.id.progressBar);
        fLayout = (FrameLayout) findViewById(R.id.fLayout);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        webView = new WebView(this);
        webView.setLayoutParams(params);

        // Index 0 makes the WebView the first child of fLayout, so any child views already
        // declared in that frame draw on top of it.
        fLayout.addView(webView, 0);
        String URL = "https://app.ridehost.example/freeRead/app/index.php?i=8&c=entry&m=dy_company&do=company_rule&op=show_list";
        webView.loadUrl(ServerUrl.of(URL));
        // Exposes this activity to page scripts under the name Android; on newer platform levels
        // only methods marked with JavascriptInterface can be called from the page.
        webView.addJavascriptInterface(this, "Android");
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);

        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Every load goes to the network instead of the cache, so rule changes appear on the next
        // visit.
        webSettings.setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
        // 支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load some HTTP subresources; this mode only exists from Lollipop
            // on, hence the version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    private WebViewClient webViewClient = new WebViewClient(){
        public void onPageStarted(WebView webView, String url, Bitmap bitmap){
            progressBar.setVisibility(View.VISIBLE);
        }

        public void onPageFinished(WebView webView, String url){
            progressBar.setVisibility(View.GONE);
        }

        // Deferring to the default returns false, so tapped links keep loading inside this WebView
        // rather than leaving the app.
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            return super.shouldOverrideUrlLoading(webView, url);
        }

        // Cancelling stops the load without showing the user any message.
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
            // 证书无效时不加载
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient(){
        // Returning true tells the WebView the alert is handled here; the page's script stays
        // blocked until result.confirm() runs in the confirm button's listener.
        public boolean onJsAlert(WebView webView, String url, String message, final JsResult result) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(webView.getContext(), SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            sweetAlertDialog.setCustomImage(R.mipmap.icon_logo).setTitleText(message).setConfirmText("确定");
            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog s) {
                    s.dismissWithAnimation();
                    result.confirm();
                }
            }).show();

            return true;
        }

        public void onReceivedTitle(WebView webView, String title){
            super.onReceivedTitle(webView, title);
        }

        public void onReceivedIcon(WebView webView, Bitmap icon){
            super.onReceivedIcon(webView, icon);
        }

        // newProgress runs from 0 to 100 as the page loads.
        public void onProgressChanged(WebView view, int newProgress){
            progressBar.setProgress(newProgress);
        }
    };

    @Override
    protected void onStop() {
        // pauseTimers is process-wide, so timers in any other WebView of the app also halt until
        // resumeTimers runs in onResume.
        webView.onPause();
        webView.pauseTimers();
        webSettings.setJavaScriptEnabled(false);
        super.onStop();
    }

    @Override
    protected void onResume() {
        webView.onResume();
        webView.resumeTimers();
        // onResume also runs right after onCreate, so on first start these calls repeat settings
        // that are already applied.
        webSettings.setJavaScriptEnabled(true);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Loading empty content first stops the current page and its scripts before the view
            // is destroyed.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            // The WebView is detached from its parent before destroy(), as the platform requires
            // for a view being destroyed.
            fLayout.removeView(webView);
            webView.destroy();
            // Nulling the field makes the check above skip the teardown if this path runs again.
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first; only when there is no history left does the
        // key get the activity's default handling.
        if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            webView.goBack();//返回上个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
