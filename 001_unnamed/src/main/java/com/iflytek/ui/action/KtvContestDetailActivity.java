/*
 * Shows one contest's details in a WebView. The contest and KTV codes come either from a push
 * payload or from the launch extras. A loading dialog is shown and an asynchronous detail request
 * is started with a callback bound to this activity. The enter, share, rank, back and title
 * buttons all go through one click handler, and entering a contest runs a chain of checks before a
 * song screen opens. Static accessors at the end let classes outside this one read and set the
 * private detail, KTV info, WebView, dialog and share image. initListeners attaches enterButton,
 * which initViews looks up, so initViews must run first.
 */
package com.iflytek.ui.action;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.iflytek.baidu.push.BaiduCustomJsonObj;
import com.iflytek.data.action.ContestDetailEntity;
import com.iflytek.data.action.KtvInfo;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.activitys.KtvDetailActivity;
import com.iflytek.xmmusic.activitys.TitleBaseActivity;
import com.torbevo.kalaok.widget.ShareStatistics;
import com.torbevo.kalaok.widget.ShareStatistics.EShareType;

import de.greenrobot.event.EventBus;

import unnamed.ContestBindClickListener;
import unnamed.ContestDetailCallback;
import unnamed.ContestDetailRequest;
import unnamed.ContestImageLoadingListener;
import unnamed.ContestWebViewClient;
import unnamed.FaceUtils;
import unnamed.ImageLoaderHelper;
import unnamed.KtvHelper;
import unnamed.LoadingDialog;
import unnamed.ShareRecordTask;
import unnamed.UserSession;

/**
 * 比赛详情界面
 * 
 */
public class KtvContestDetailActivity extends TitleBaseActivity implements
		View.OnClickListener {
	
	/**
	 * Renders the contest page and is destroyed in onDestroy.
	 */
	private WebView webView;
	private TextView enterButton;
	/**
	 * Created and registered in onCreate; being static, the field is shared by every instance of
	 * the class.
	 */
	public static EventBus eventBus;
	/**
	 * Identifies the contest for the detail request, the rank screen, the share statistics and
	 * both song screens.
	 */
	private String contestCode;
	/**
	 * Compared with the current room's ktvCode before entering, and passed on to the custom song
	 * list.
	 */
	private String ktvCode;
	/**
	 * Starts as an empty entity so the share and enter handlers can read it before the request
	 * returns; replaced through setContestDetail.
	 */
	private ContestDetailEntity contestDetail=new ContestDetailEntity();
	/**
	 * Created in initViews; loadShareImage dismisses it when no KTV info is present.
	 */
	private LoadingDialog loadingDialog;
	/**
	 * Null until set through setKtvInfo; the share case, the title button and loadShareImage each
	 * check for null.
	 */
	private KtvInfo ktvInfo;
	/**
	 * Passed to the share dialog; null until set through setShareImage.
	 */
	private Bitmap shareImage;


	@Override
	protected void onCreate() {
		setContentView(R.layout.contest_detail_activity);
		Bundle bundle=getIntent().getExtras();
		// A push payload under the "obj" extra takes priority over plain bundle extras; with
		// neither present, both codes stay null and the detail request is sent with a null code.
		BaiduCustomJsonObj baiduCustomObj=(BaiduCustomJsonObj) getIntent().getSerializableExtra("obj");
		if(baiduCustomObj!=null){
			contestCode=baiduCustomObj.getActionno();
			ktvCode=baiduCustomObj.getKtvcode();
		}else if(bundle!=null){
			contestCode=bundle.getString("contestCode");
			ktvCode=bundle.getString("ktvCode");
		}
		// The activity is registered on both a private bus and the application-wide bus, and
		// onDestroy removes both registrations.
		eventBus=new EventBus();
		eventBus.register(this);
		KtvApplication.getInstance().eventBus.register(this);
	}

	@Override
	protected void initViews() {
		webView=(WebView) findViewById(R.id.webView);
		enterButton=(TextView) findViewById(R.id.enterBtn);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
		webView.setBackgroundColor(0); //设置背景透明
		webView.setWebViewClient(new ContestWebViewClient(this));
		WebSettings ws = webView.getSettings();
		ws.setJavaScriptEnabled(true);
		ws.setBuiltInZoomControls(false);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
		// The dialog stays up until something dismisses it; in this class only loadShareImage
		// does, and only when ktvInfo is null.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(this);
		}
		loadingDialog.show();
		// Fetches the detail asynchronously; ContestDetailCallback receives the result along with
		// a reference to this activity.
		new ContestDetailRequest("getContestDetail", contestCode).executeAsync(new ContestDetailCallback(this));
		forbiddenGesture();
	}

	@Override
	protected void initParams() {
		initTitle();
		title.setText(R.string.contest_detail_title);
		// Turns the right title button into a share-styled button whose clicks go to onClick.
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setBackgroundResource(R.drawable.btn_share_nav_bar);
		rightButton.setOnClickListener(this);
	}

	@Override
	protected void initListeners() {
		// Back, enter, share and rank clicks all go to onClick, which dispatches on the view id.
		backButton.setOnClickListener(this);
		enterButton.setOnClickListener(this);
		findViewById(R.id.shareBtn).setOnClickListener(this);
		findViewById(R.id.rankBtn).setOnClickListener(this);
	}
	
	
	/**
	 * Uses the same keys that onCreate reads from the bundle when no push payload is present.
	 */
	public static void start(Context context, String contestCode,String ktvCode) {
		Bundle bundle = new Bundle();
		bundle.putString("contestCode", contestCode);
		bundle.putString("ktvCode", ktvCode);
		Intent intent = new Intent(context, KtvContestDetailActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
	
	
	@SuppressWarnings("unused")
	public void onEventMainThread(Boolean msg){
		if(msg)
			enterContest();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.rankBtn:
			Bundle bundle = new Bundle();
			// Only the contest code is passed; the rank screen reads it under the same key.
			bundle.putString("contestCode", contestCode);
			Intent intent = new Intent(this, KtvContestRankActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.shareBtn:
			// The share text is the contest name, then a colon and up to the first 100 description
			// characters, then the fixed share suffix; a 250-character description contributes
			// characters 0 to 99.
			StringBuffer content=new StringBuffer();
			content.append(contestDetail.name);
			if(KtvHelper.hasLength(contestDetail.description))
			{
				if(contestDetail.description.length()>100) {
					content.append(": "+ contestDetail.description.substring(0, 100));
				}
				else{
					content.append(": "+ contestDetail.description);
				}
			}
			content.append(getString(R.string.share_content));
			ShareStatistics statistics = new ShareStatistics(EShareType.CompetitionActivitiesDetail);
			statistics.contentId = contestCode;
			// Without KTV info the image URL is null, and shareImage may still be null as well.
			KtvHelper.showShareDialog(this, shareImage,ktvInfo==null?null:ktvInfo.url, contestDetail.name,content.toString(),contestDetail.htmlUrl,statistics);
			break;
		case R.id.enterBtn:
			enterContest();
			break;
		case R.id.title_right_btn:
			// Opens the KTV detail page when KTV info has arrived; otherwise it shows a
			// load-failed toast.
			if(ktvInfo!=null){
				KtvDetailActivity.startById(this, ktvInfo.ktvId, ktvInfo.ktvName);
			}else{
				FaceUtils.showToastResource(R.string.ktv_loading_failed);
			}
			break;
		}
	}
	
	@SuppressWarnings("unused")
	public void onEventMainThread(ShareStatistics msg) {
		// Builds a ShareRecordTask from the posted statistics; contentId is the contest code set
		// in the share case.
		new ShareRecordTask("addShareRecord", msg.type.getType(), msg.channel.getChannel(), msg.contentId);
	}
	
	/**
	 * The checks run in order and stop at the first one that fails: the state must be 2, a room
	 * must be bound, that room's KTV must match ktvCode, the user must pass checkLoginOrRedirect,
	 * and a phone must be bound.
	 */
	private void enterContest(){
		// Any state other than 2 shows the countdown notice and stops the flow.
		if(contestDetail.state!=2)
		{
			KtvHelper.showDialogFull(this, getString(R.string.contest_at_countdown), "", getString(R.string.contest_enter_iknow), "", null, null);
		}
		else if(!UserSession.hasRoom()){
			KtvHelper.showDialogSimple(this, getString(R.string.evaluate_ktv_unset));
		}
		else if(!UserSession.currentRoom.ktvCode.equals(ktvCode))
		{
			KtvHelper.showDialogNoButton(this, getString(R.string.evaluate_ktv_unmatching), getString(R.string.contest_enter_iknow), null);
		}
		else if(FaceUtils.checkLoginOrRedirect(this)){
			
			if(KtvHelper.hasLength(UserSession.currentUser.phone)){
				// customMade opens the custom song list, which also receives ktvCode; otherwise
				// the score song picker gets only the contest code.
				if(contestDetail.customMade)
				{
					Bundle bundle = new Bundle();
					bundle.putString("contestCode",contestCode);
					bundle.putString("ktvCode", ktvCode);
					Intent intent = new Intent(this, KtvContestSongActivity.class);
					intent.putExtras(bundle);
					startActivity(intent);
				}else{
					Bundle bundle = new Bundle();
					bundle.putString("contestCode",contestCode);
					Intent intent = new Intent(this, KtvContestScoreSongActivity.class);
					intent.putExtras(bundle);
					startActivity(intent);}
			}
			else{
				// Without a bound phone, a dialog offers phone binding, with
				// ContestBindClickListener passed alongside the bind button text.
				KtvHelper.showDialogFull(this, getString(R.string.verify_phone_get_score),"", getString(R.string.bind_phone_now),getString(R.string.Cancel), new ContestBindClickListener(this), null);
			}
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both bus registrations made in onCreate are removed, so neither bus keeps a reference to
		// the finished activity.
		webView.destroy();
		eventBus.unregister(this);
		KtvApplication.getInstance().eventBus.unregister(this);
	}

	@Override
	protected String getTagForSunFlower() {
		return "比赛详情界面";
	}
	/**
	 * Each static setter below stores the value on the given activity and returns it.
	 */
	public static Bitmap setShareImage(KtvContestDetailActivity activity, Bitmap shareImage) {
		return activity.shareImage=shareImage;
	}

	public static ContestDetailEntity getContestDetail(KtvContestDetailActivity ktvContestDetailActivity) {
		return ktvContestDetailActivity.contestDetail;
	}

	public static ContestDetailEntity setContestDetail(KtvContestDetailActivity ktvContestDetailActivity,
			ContestDetailEntity detail) {
		return ktvContestDetailActivity.contestDetail= detail;
	}
	public static KtvInfo setKtvInfo(KtvContestDetailActivity ktvContestDetailActivity, KtvInfo ktvInfo2) {
		return ktvContestDetailActivity.ktvInfo= ktvInfo2;
	}

	public static WebView getWebView(KtvContestDetailActivity ktvContestDetailActivity) {
		return ktvContestDetailActivity.webView;
	}

	public static String getKtvCode(KtvContestDetailActivity ktvContestDetailActivity) {
		return ktvContestDetailActivity.ktvCode;
	}

	/**
	 * With no KTV info there is no image to fetch, so the dialog is dismissed at once; otherwise
	 * the image at ktvInfo.url is requested and ContestImageLoadingListener gets the result.
	 */
	public static void loadShareImage(KtvContestDetailActivity activity) {
		if(activity.ktvInfo==null){
			activity.loadingDialog.dismiss();
			return;
		}
		ImageLoaderHelper.getInstance().imageLoader.loadImage(activity.ktvInfo.url, new  ContestImageLoadingListener(activity));
	}

	public static boolean isActivityFinish(KtvContestDetailActivity ktvContestDetailActivity) {
		// Reads the isFinish flag inherited from the base activity.
		return ktvContestDetailActivity.isFinish;
	}

	public static LoadingDialog getLoadingDialog(KtvContestDetailActivity ktvContestDetailActivity) {
		return ktvContestDetailActivity.loadingDialog;
	}
	
	
}
