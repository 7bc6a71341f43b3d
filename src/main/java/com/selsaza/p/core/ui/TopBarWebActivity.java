package com.selsaza.p.core.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selsaza.p.core.R;

/** 显示网页的页面：启动参数"tapBarTitle"为标题，"url"为网址 */
public class TopBarWebActivity extends TopBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getContentViewLayoutId();
        if (layoutId != 0) setContentView(layoutId);
        init();
    }

    /** 页面布局，0为子类自己加载 */
    public int getContentViewLayoutId() {
        return R.layout.core_top_bar_web;
    }

    public void init() {
        String title = getIntent().getStringExtra("tapBarTitle");
        if (title != null) setTopBarTitle(title);
        WebView wv = findViewById(R.id.core_wv);
        String url = getIntent().getStringExtra("url");
        if (wv != null && url != null) {
            wv.getSettings().setJavaScriptEnabled(true);
            wv.setWebViewClient(new WebViewClient());
            wv.loadUrl(url);
        }
    }
}
