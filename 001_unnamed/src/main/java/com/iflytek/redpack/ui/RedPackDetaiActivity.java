/*
 * Shows a red pack's description page in a WebView and lets the user grab it. initViews reads the
 * url, title, id and picture from the intent and loads the page through RedPackDetailWebClient.
 * onClick checks login, then a bound phone, and only then sends getRedPack with the id, passing
 * the reply to RedPackGetCallback. The static getters let those helper classes read this
 * activity's private fields.
 */
package com.iflytek.redpack.ui;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;

import unnamed.FaceUtils;
import unnamed.GetRedPackRequest;
import unnamed.KtvHelper;
import unnamed.LoadingDialog;
import unnamed.RedPackDetailBindClick;
import unnamed.RedPackDetailLoginClick;
import unnamed.RedPackDetailWebClient;
import unnamed.RedPackGetCallback;
import unnamed.UserSession;

/**
 * 红包详情：网页显示红包说明，下方“抢红包”。未登录先登录，未绑定手机先绑定；
 * 抢到后进入 RedPackGettedActivity。
 */
public class RedPackDetaiActivity extends AbsTitleActivity implements View.OnClickListener {

	private String url;
	private String redPackTitle;
	private int redPackId;
	private String redPackPic;

	private WebView webView;
	private View loadingView;
	private View getButton;
	private LoadingDialog loadingDialog;

	public static View getLoadingView(RedPackDetaiActivity activity) {
		return activity.loadingView;
	}

	public static LoadingDialog getLoadingDialog(RedPackDetaiActivity activity) {
		return activity.loadingDialog;
	}

	public static Activity getContext(RedPackDetaiActivity activity) {
		return activity;
	}

	public static String getUrl(RedPackDetaiActivity activity) {
		return activity.url;
	}

	public static String getRedPackTitle(RedPackDetaiActivity activity) {
		return activity.redPackTitle;
	}

	public static int getRedPackId(RedPackDetaiActivity activity) {
		return activity.redPackId;
	}

	public static String getRedPackPic(RedPackDetaiActivity activity) {
		return activity.redPackPic;
	}

	/**
	 * For ResponseCallback.isAlive: true drops the answer once the page is closing.
	 */
	public static boolean isAlive(RedPackDetaiActivity activity) {
		return activity.isFinishing();
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.redpack_detail_activity;
	}

	@Override
	public void initViews(View container) {
		url = getIntent().getStringExtra("url");
		redPackTitle = getIntent().getStringExtra("title");
		// A missing id becomes 0, which is then sent unchanged in the grab request.
		redPackId = getIntent().getIntExtra("id", 0);
		redPackPic = getIntent().getStringExtra("redPackPic");
		loadingDialog = new LoadingDialog(this);
		loadingView = container.findViewById(R.id.loading_view);
		getButton = container.findViewById(R.id.get_red_pack);
		getButton.setOnClickListener(this);
		webView = (WebView) container.findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new RedPackDetailWebClient(this));
		// A null or empty url skips loading, so the loading view stays hidden and the page stays
		// blank.
		if (KtvHelper.hasLength(url)) {
			loadingView.setVisibility(View.VISIBLE);
			webView.loadUrl(url);
		}
	}

	@Override
	public void onClick(View v) {
		// Login is checked before the phone, so UserSession.currentUser is read only once the user
		// is logged in.
		if (!FaceUtils.isLoggedIn()) {
			KtvHelper.showDialogFull(this, "登录后才能抢红包", "", "去登录", "取消",
					new RedPackDetailLoginClick(this), null);
		} else if (!KtvHelper.hasLength(UserSession.currentUser.phone)) {
			KtvHelper.showDialogFull(this, "绑定后才能抢红包", "", "去绑定", "取消",
					new RedPackDetailBindClick(this), null);
		} else {
			// The dialog is shown before the request is sent; getLoadingDialog exposes it to the
			// callback.
			loadingDialog.setMessage(getString(R.string.waiting));
			loadingDialog.show();
			new GetRedPackRequest("getRedPack", redPackId).executeAsync(new RedPackGetCallback(this));
		}
	}

	@Override
	public String getTitleText() {
		// Falls back to the generic red pack title when the title extra is null or empty.
		return KtvHelper.hasLength(getIntent().getStringExtra("title")) ? getIntent().getStringExtra("title") : "红包";
	}

	@Override
	protected String getPageName() {
		return "红包详情页面";
	}
}
