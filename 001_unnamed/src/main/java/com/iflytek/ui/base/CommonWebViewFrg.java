/*
 * Fragment that loads a URL in a WebView with JavaScript on, no cache, a custom user agent, and a
 * JavaScript bridge registered as appBusiness. The URL arrives in the urlKey argument set by show
 * or showInFragment. initContentView configures the view and posts the load 100 ms later; if the
 * URL is empty, it finishes the host activity instead. showLoadError swaps the WebView for a hint
 * with a retry listener.
 */
package com.iflytek.ui.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.iflytek.ui.fragment.BaseFragment;
import com.torbevo.kalaok.views.HintView;

import unnamed.CommonWebChromeClient;
import unnamed.CommonWebViewClient;
import unnamed.FaceUtils;
import unnamed.KtvHelper;
import unnamed.CommonWebLoadUrlRunnable;
import unnamed.Logger;
import unnamed.ScreenUtils;
import unnamed.UiThreadHelper;
import unnamed.UserSession;
import unnamed.WebRetryClickListener;
import unnamed.WebViewCallback;
import unnamed.WebViewWrapper;

public class CommonWebViewFrg extends BaseFragment {

    public WebView webView;
    private WebViewWrapper jsBridge;
    private String url;
    public WebViewCallback callback;
    private RelativeLayout container;
    private ProgressBar progressBar;
    private HintView hintView;

    public static ProgressBar getProgressBar(CommonWebViewFrg frg) {
        return frg.progressBar;
    }

    // Appends the screen size and, when logged in, the user token as query parameters
    public static String appendUrlParams(CommonWebViewFrg frg, String url) {
        String result;
        if (!KtvHelper.isNullOrEmpty(url)) {
            if (url.endsWith("/")) {
                url = url.substring(0, url.length() - 1);
            }
            if (url.lastIndexOf("?") == -1) {
                url = url + "?";
            }
            result = (!url.endsWith("&") && !url.endsWith("?") ? url + "&" : url) + "width=" + ScreenUtils.getScreenWidth() + "&height=" + ScreenUtils.getScreenHeight();
            if (FaceUtils.isLoggedIn()) {
                result = result + "&utoken=" + UserSession.currentUser.utoken;
            }
            new StringBuilder("h5 url: ").append(result);
            Logger.error();
        } else {
            result = url;
        }
        return result;
    }

    public static WebViewCallback getCallback(CommonWebViewFrg frg) {
        return frg.callback;
    }

    public static void loadUrl(CommonWebViewFrg frg, String url) {
        frg.loadUrlDelayed(url);
    }

    public static String getUrl(CommonWebViewFrg frg) {
        return frg.url;
    }

    public static HintView getHintView(CommonWebViewFrg frg) {
        return frg.hintView;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_web_view;
    }

    public static void show(FragmentManager fragmentSource, int id, String url) {
        CommonWebViewFrg webViewFrg = new CommonWebViewFrg();
        Bundle args = new Bundle();
        args.putString("urlKey", url);
        webViewFrg.setArguments(args);
        fragmentSource.beginTransaction().replace(R.id.container, webViewFrg).commit();
    }

    /**
     * Unlike show, the caller supplies both the fragment and the container id.
     */
    public static void showInFragment(FragmentManager fragmentSource, BaseFragment fragment, int id, String url) {
        Bundle args = new Bundle();
        args.putString("urlKey", url);
        fragment.setArguments(args);
        fragmentSource.beginTransaction().replace(id, fragment).commit();
    }

    @Override
    public final void initContentView(View rootView,
                                      LayoutInflater inflater) {
        url = getArguments().getString("urlKey");
        webView = (WebView) rootView.findViewById(R.id.webview);
        hintView = (HintView) rootView.findViewById(R.id.hintView);
        container = (RelativeLayout) rootView.findViewById(R.id.webViewParant);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setBlockNetworkImage(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The user agent is the system default on API 17 and later (empty before that), followed
        // by the app version and fixed platform markers.
        webView.getSettings().setUserAgentString(new StringBuilder().append(android.os.Build.VERSION.SDK_INT >= 17 ? WebSettings.getDefaultUserAgent(activity) : "").append(" appVersion/").append(KtvHelper.getAppVersionName(activity)).append(" isApp/xiamektv app_platform/android").toString());
        jsBridge = new WebViewWrapper(webView);
        // The callback gets the WebView before the bridge and the clients are set, so the clients
        // assigned below override any it installs.
        if (callback != null) {
            callback.onWebViewCreated(webView);
        }
        // With JavaScript enabled, pages loaded here can call the WebViewWrapper's exposed methods
        // through window.appBusiness.
        webView.addJavascriptInterface(jsBridge, "appBusiness");
        webView.setBackgroundColor(0);
        webView.setWebViewClient(new CommonWebViewClient(this));
        webView.setWebChromeClient(new CommonWebChromeClient(this));
        boolean isErrorPage = true;
        // An empty URL shows a toast and finishes the host activity without loading anything.
        if (KtvHelper.isEmptyString(url)) {
            FaceUtils.showToast("网页链接地址为空");
            activity.finish();
            isErrorPage = true;
        } else {
            isErrorPage = false;
        }
        if (!isErrorPage) {
            loadUrlDelayed(url);
        }
    }

    /**
     * Any exception while posting the load runnable is only printed.
     */
    private void loadUrlDelayed(final String url) {
        try {
            UiThreadHelper.postDelayed(100L, new CommonWebLoadUrlRunnable(this, url));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onReloadRequested() {
    }

    public static void onBackRequested() {
    }

    public static void onRefreshRequested() {
    }

    public static boolean shouldShowError() {
        return false;
    }

    public final void showLoadError() {
        hintView.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        hintView.showHint(100, 0, "OMG！我好像迷路了找不到页面~", new WebRetryClickListener(this));
    }

    /**
     * The WebView is stopped and removed from its container before destroy, so it is out of the
     * layout when it is released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.stopLoading();
        container.removeView(webView);
        webView.destroy();
    }

    @Override
    protected final String getPageName() {
        return null;
    }
}
