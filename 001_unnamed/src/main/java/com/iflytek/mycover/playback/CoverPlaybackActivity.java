/*
 * Abstract base screen that plays a recorded work in a WebView, with a subclass-supplied detail
 * panel below it. initViews reads the user info, cover id and song name from the intent. It then
 * wires the WebView to a JavaScript bridge, web and chrome clients and a fullscreen controller,
 * inflates the subclass layout into the detail panel, calls initContent and starts loadDetail. A
 * successful result reaches onDetailLoaded, which stores worksDetail, runs loadExtra and then
 * fillDetail, and 200 ms later posts LoadUrlRunnable; onLoadError shows a toast and a not-found
 * hint instead. The static activeInstance tracks the live screen so that subclass start methods
 * can finish it before opening a new one.
 */
package com.iflytek.mycover.playback;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.iflytek.xmmusic.activitys.AbsTitleRightActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.UserInfo;
import com.torbevo.kalaok.views.HintView;
import com.torbevo.kalaok.views.VideoEnabledWebView;
import com.torbevo.kalaok.widget.ShareStatistics;

import unnamed.CoverImageLoadListener;
import unnamed.DateUtils;
import unnamed.FaceUtils;
import unnamed.FullScreenController;
import unnamed.ImageLoaderHelper;
import unnamed.KtvHelper;
import unnamed.LoadUrlRunnable;
import unnamed.LoadingDialog;
import unnamed.PlaybackChromeClient;
import unnamed.PlaybackWebViewClient;
import unnamed.ShareDialog;
import unnamed.SocialShareHelper;
import unnamed.UiThreadHelper;
import unnamed.VideoWebChromeClient;
import unnamed.ViewToggleClickListener;
import unnamed.WebViewWrapper;
import unnamed.WorkDetailRequest;
import unnamed.WorksResultCallback;

public abstract class CoverPlaybackActivity extends AbsTitleRightActivity{

	/**
	 * Set in initViews and cleared in onDestroy only while it still points at this instance;
	 * subclass start methods finish it before launching another playback screen.
	 */
	protected static CoverPlaybackActivity activeInstance;
	
	/**
	 * Defaults to -1 when the intent has no "CoverId"; sent with the detail request and used as
	 * the share statistics content id.
	 */
	protected int coverId;
	
	private RelativeLayout contentLayout;
	
	private VideoEnabledWebView webView;

	private WebViewWrapper jsBridge;

	private HintView hintView;

	private ProgressBar progressBar;

	protected SocialShareHelper shareManager;

	public UserInfo userInfo;
	
	/**
	 * Stays null until onDetailLoaded, so shareCover and subclass fillDetail depend on the detail
	 * request having succeeded.
	 */
	public WorksDetailData worksDetail;

	private VideoWebChromeClient chromeClient;
	
	protected String songName;
	
	/**
	 * These static accessors let other classes of the program reach this activity's private views
	 * and the not-found hint.
	 */
	public static ProgressBar getProgressBar(CoverPlaybackActivity playbackActivity){
		return playbackActivity.progressBar;
	}
	
	// Appends the screen width and height as query parameters.
	public static String appendSizeParams(CoverPlaybackActivity activity,String url){
		// Example: "page/" loses its slash, gains "?" and becomes "page?width=W&height=H", while
		// "page?a=1" gains "&" and becomes "page?a=1&width=W&height=H". A url that
		// KtvHelper.isNullOrEmpty reports is returned as given.
		String sizedUrl = url;
		if(!KtvHelper.isNullOrEmpty(url)){
			if(sizedUrl.endsWith("/")){
				sizedUrl = sizedUrl.substring(0,sizedUrl.length()-1);
			}
			if(sizedUrl.lastIndexOf("?")==-1){
				sizedUrl += "?";
			}
			if(!sizedUrl.endsWith("&") && !sizedUrl.endsWith("?")){
				sizedUrl += "&";
			}
			sizedUrl += "width="+DateUtils.getScreenWidth()+"&height="+DateUtils.getScreenHeight();
		}
		return sizedUrl;
	}
	
	public static void notifyNotFound(CoverPlaybackActivity activity){
		activity.showNotFoundHint();
	}
	
	public static VideoEnabledWebView getWebView(CoverPlaybackActivity activity){
		return activity.webView;
	}
	
	public static HintView getHintView(CoverPlaybackActivity activity){
		return activity.hintView;
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created here so that shareCover and subclass overrides always find a helper to fill.
		shareManager = new SocialShareHelper(this);
	}
	
	@Override
	protected final void initRightViews(View parent) {
	}

	@Override
	protected final boolean isRightVisible() {
		return true;
	}

	@Override
	protected final int getRightLayoutId() {
		return R.layout.cover_playback_right_btn_layout;
	}
	@Override
	protected void onRightClick() {
		// Loads the owner's avatar image; the result is handled by CoverImageLoadListener.
		ImageLoaderHelper.getInstance().loadImage(
				userInfo.avatar,
				new CoverImageLoadListener(this));
	}
	
	public void shareCover(Bitmap bitmap) {
		// Any exception, including a null worksDetail when sharing starts before the detail has
		// loaded, is caught and printed, and no dialog is shown.
		try {
			
			this.shareManager.setShareData(
					bitmap,
					this.userInfo.avatar,
					songName,
					String.format(
							getString(R.string.cover_share_text_format),
							this.worksDetail.getKtvName(),
							songName),
					this.worksDetail.getUrl());
			
			ShareDialog shareDialog = new ShareDialog(this,
					this.shareManager);
			ShareStatistics statistics = new ShareStatistics(ShareStatistics.EShareType.CoverDetail);

			statistics.contentId = String.valueOf(coverId);
			shareDialog.shareStatistics = statistics;
			shareDialog.show();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void initViews(View parent) {
		activeInstance = this;
		
		// These extra keys must match the ones written by the subclass start methods.
		userInfo = (UserInfo) getIntent().getSerializableExtra("userinfo");
		coverId = getIntent().getIntExtra("CoverId", -1);
		songName = getIntent().getStringExtra("songName");
		
		this.webView = ((VideoEnabledWebView) parent
				.findViewById(R.id.webView1));
		this.hintView = ((HintView) parent.findViewById(R.id.hintView1));
		contentLayout = (RelativeLayout) parent.findViewById(R.id.layout_content);
		this.progressBar = ((ProgressBar) parent
				.findViewById(R.id.progressBar));
		
		this.jsBridge = new WebViewWrapper(this.webView);
		View nonVideoView = parent.findViewById(R.id.nonVideoLayout);
		ViewGroup videoContainer = (ViewGroup) parent
				.findViewById(R.id.videoLayout);
		View loadingVideoView = getLayoutInflater().inflate(
				R.layout.view_loading_video,
				null);

		this.chromeClient = new PlaybackChromeClient(this, nonVideoView,
				videoContainer, loadingVideoView, this.webView);
		// Page script reaches the WebViewWrapper methods under the name "appBusiness".
		this.webView.addJavascriptInterface(this.jsBridge, "appBusiness");
		this.webView.setVerticalScrollBarEnabled(false);
		this.webView.setHorizontalScrollBarEnabled(false);
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		// The page is never served from the WebView cache.
		this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		this.webView.setWebViewClient(new PlaybackWebViewClient(this));
		// The controller is attached before the client is installed on the WebView.
		this.chromeClient.fullScreenController = new FullScreenController(
				this);
		this.webView.setWebChromeClient(this.chromeClient);
		LinearLayout detailPanel = (LinearLayout) parent
				.findViewById(R.id.detail_panel);
		View panelView = LayoutInflater.from(this).inflate(
				getLayoutId(), null);
		detailPanel.addView(panelView);
		// Runs after the subclass panel is inflated, so initContent can find its views; loadDetail
		// comes last so that fillDetail sees bound views.
		this.initContent(parent);
		setTitleText(getString(R.string.progress_please_wait));
		loadDetail();
	}
	
	protected abstract void initContent(View v);
	
	@Override
	protected void onResume() {
		super.onResume();
		this.webView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.webView.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The identity check keeps a newer screen's reference when that screen registered itself
		// before this one was destroyed.
		if (activeInstance == this) activeInstance = null;
		this.webView.stopLoading();
		// The page's stop() script runs before the view is detached and destroyed.
		this.webView.loadUrl("javascript:stop()");
		contentLayout.removeView(webView);
		webView.destroy();
	}

	@Override
	public void onBackPressed() {
		// Leaving fullscreen video takes precedence over page navigation.
		boolean exitedFullscreen;
		// Back first leaves fullscreen video, then steps back through WebView history, and only
		// then falls through to the default behaviour.
		if (this.chromeClient.isVideoFullscreen) {
			this.chromeClient.onHideCustomView();
			exitedFullscreen = true;
		} else {
			exitedFullscreen = false;
		}
		if (!exitedFullscreen) {
			if (this.webView.canGoBack()) {
				this.webView.goBack();
			}else {
				super.onBackPressed();
			}
		}
	}

	@Override
	protected final int getContentLayoutId() {
		return R.layout.cover_playback_layout;
	}

	@Override
	protected final String getTitleText() {
		return "作品回放";
	}

	@Override
	protected final String getPageName() {
		return "作品回放";
	}
	
	@Override
	public final void onProgressDialogCreated(LoadingDialog dialog) {
		super.onProgressDialogCreated(dialog);
		this.finish();
	}
	
	protected abstract void loadExtra();
	
	public void loadDetail(){
		// Requests the "myworksdetail" data for coverId; the reply is handed to
		// WorksResultCallback.
		new WorkDetailRequest("myworksdetail", coverId).executeAsync(new WorksResultCallback(this));
	}
	
	public final void onDetailLoaded(WorksDetailData data){
		// The field is stored first because loadExtra and fillDetail both read it, and loadExtra
		// runs before fillDetail so that a subclass can refresh data that fillDetail then shows.
		this.worksDetail = data;
		this.loadExtra();
		this.fillDetail(data);
		dismissProgress();
		UiThreadHelper.postDelayed(200L, new LoadUrlRunnable(this));
	}
	
	public final void onLoadError(BaseResultJson result){
		this.dismissProgress();
		// The server's clientForTip message is toasted before the hint replaces the page.
		FaceUtils.showToast(result.clientForTip);
		showNotFoundHint();
	}
	
	private void showNotFoundHint() {
		// The hint takes the WebView's place, and ViewToggleClickListener handles taps on it.
		hintView.setVisibility(View.VISIBLE);
		webView.setVisibility(View.GONE);
		this.hintView.showHint(100, 0, "OMG！我好像迷路了找不到页面~",
				new ViewToggleClickListener(this));
	}
	
	protected abstract void fillDetail(WorksDetailData data);
	
	protected abstract int  getLayoutId();

}
