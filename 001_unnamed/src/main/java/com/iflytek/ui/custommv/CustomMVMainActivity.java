/*
 * Lists the user's custom MVs page by page. Each page is fetched with a signed "myMvList" request
 * that is sent together with a CustomMVLoadCallback. That callback and the hint view's click
 * listener reach the list, adapter, page counter and views through the static accessors, some of
 * which expose fields inherited from the base activity. onResume loads only when the list is
 * empty, while refresh clears the list, resets the page to 1 and loads again. Both the upload
 * button and the iv_upload_music view open the song selection screen, and the iv_left view
 * finishes the activity.
 */
package com.iflytek.ui.custommv;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.iflytek.xmmusic.activitys.TitleBaseActivity;
import com.torbevo.kalaok.views.WindowHintView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListItemAdapter;
import unnamed.CustomMVLoadCallback;
import unnamed.CustomMVMainClickListener;
import unnamed.AppServerClient;
import unnamed.CustomMVItem;
import unnamed.SignedRequest;

public class CustomMVMainActivity extends TitleBaseActivity implements View.OnClickListener {

	private ListView listView;
	private List<CustomMVItem> items;
	private ListItemAdapter<CustomMVItem> adapter;
	private Button uploadButton;
	/**
	 * A 1-based page number sent with each request. Only refresh resets it, and nextPage advances
	 * it by one.
	 */
	private int page = 1;
	private WindowHintView hintView;
	private View loadingView;

	public static View getMoreViewBg(CustomMVMainActivity activity) {
		return activity.moreViewBg;
	}

	public static View getMoreView(CustomMVMainActivity activity) {
		return activity.moreView;
	}

	public static ListView getListView(CustomMVMainActivity activity) {
		return activity.listView;
	}

	public static ListItemAdapter<CustomMVItem> getAdapter(CustomMVMainActivity activity) {
		return activity.adapter;
	}

	public static int getPage(CustomMVMainActivity activity) {
		return activity.page;
	}

	public static void nextPage(CustomMVMainActivity activity) {
		activity.page++;
	}

	public static List<CustomMVItem> getItems(CustomMVMainActivity activity) {
		return activity.items;
	}

	public static View getLoadingView(CustomMVMainActivity activity) {
		return activity.loadingView;
	}

	public static WindowHintView getHintView(CustomMVMainActivity activity) {
		return activity.hintView;
	}

	public static Activity getHostActivity(CustomMVMainActivity activity) {
		return activity.context;
	}

	public static boolean isRefreshRequested(CustomMVMainActivity activity) {
		return activity.isFinish;
	}

	public static void reloadMvList(CustomMVMainActivity activity) {
		activity.loadMvList();
	}
	
	@Override
	protected void onCreate() {
		setContentView(R.layout.activity_custom_mv_main);
	}

	@Override
	protected void initViews() {
		initTitle();
		listView = (ListView) findViewById(R.id.lv_custom_mv);
		loadingView = findViewById(R.id.v_loadingview);
		uploadButton = (Button) findViewById(R.id.btn_uploadmv);
		hintView = (WindowHintView) findViewById(R.id.whv_hint_title);
		
		hintView.setListener(new CustomMVMainClickListener(this));
		
		addListFooter(listView);
		items = new ArrayList<CustomMVItem>();
		adapter = new ListItemAdapter<CustomMVItem>(items);
		listView.setAdapter(adapter);
		
		rightButton.setBackgroundResource(R.drawable.title_bg_music);
		rightButton.setText("制作MV");
		setTitle("我的MV");
	}
	
	private void loadMvList() {
		
		// Makes moreViewBg visible before every request is sent, including the first page.
		moreViewBg.setVisibility(View.VISIBLE);
		SignedRequest request = new SignedRequest("myMvList");
		request.putInt("page", page);
		AppServerClient.send(request, new CustomMVLoadCallback(this));
	}

	@Override
	protected void initParams() {
	}

	@Override
	protected String getTagForSunFlower() {
		return "定制MV主界面";
	}

	public final void refresh() {
		
		items.clear();
		// Notifying right after clearing keeps the adapter in step with the emptied list before
		// the first page arrives.
		adapter.notifyDataSetChanged();
		page = 1;
		loadMvList();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// items is null until initViews runs, which is why the null check is there. A non-empty
		// list is kept as it is when the user returns to the screen.
		if(items == null || items.size() <= 0) {
			loadMvList();
		}
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		uploadButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_uploadmv:
		case R.id.iv_upload_music:
			CustomMVSelectedActivity.launch(this);
			break;
		case R.id.iv_left:
			finish();
			break;
		default:
			break;
		}
	}
}
