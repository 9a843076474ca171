/*
 * Shows a web page whose address comes from the launching intent's "url" extra, with JavaScript on
 * and file access off. initView configures the WebView and initListener loads the page, so the
 * settings are applied before the page loads.
 */
package com.module.signing.webview;

import android.webkit.WebView;

import app.base.BaseActivity;
import app.res.IdResources;
import com.module.signing.R;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * webview
 */
@Route(path = "/signing/webview/WebViewActivity")
public class WebViewActivity extends BaseActivity {
    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        webView = findViewById(IdResources.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // These three settings stop pages from reading local files or reaching other origins
        // through file URLs.
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
    }

    @Override
    public void initListener() {
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url);
    }

    @Override
    public void initData() {
    }
}
