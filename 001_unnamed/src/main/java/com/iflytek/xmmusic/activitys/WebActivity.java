/*
 * Shows a web page in a WebView with JavaScript on, given a URL and a title through start.
 * onCreate reads both extras, initViews binds the WebView and the title bar, and initParams sets
 * the title, applies settings, loads the URL and installs a WebPageClient. onDestroy destroys the
 * WebView after the base teardown.
 */
package com.iflytek.xmmusic.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import unnamed.WebPageClient;

public class WebActivity extends TitleBaseActivity implements View.OnClickListener {
    private String title;
    private String url;

    private WebView webView;

    @Override
    protected void onCreate() {
        setContentView(R.layout.activity_web);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // Both stay null when the intent has no extras.
            url = bundle.getString("url");
            title = bundle.getString("title");
        }
    }

    /**
     * 启动web容器
     * 
     * @param url
     */
    public static void start(Context context, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        webView = (WebView) findViewById(R.id.webview);
        initTitle();
        // The base class's gesture handling is switched off for this page.
        forbiddenGesture();
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
    }

    @Override
    protected void initParams() {
        setTitle(title);
        // Only the back button is used; the right header button is hidden.
        rightButton.setVisibility(View.GONE);
        headProgressBar.setVisibility(View.VISIBLE);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setBuiltInZoomControls(false);
        // LOAD_DEFAULT lets the WebView use its cache according to the response's cache headers.
        s.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebPageClient(this));
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView's resources after the base teardown; the view must not be used
        // after this.
        webView.destroy();
    }

    @Override
    protected String getTagForSunFlower() {
        return "web页面";
    }

}
