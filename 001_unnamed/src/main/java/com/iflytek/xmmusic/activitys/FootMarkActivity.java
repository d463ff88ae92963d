/*
 * Lists the current user's footprints page by page, with a tappable "more" footer from the base
 * class. loadFootMarks sends a "footMark" request with the user's uid and the current page number.
 * The loading flag allows one request at a time until the callback calls clearLoading. The
 * callback reaches the adapter, the item list and the page counter through the static accessors.
 */
package com.iflytek.xmmusic.activitys;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;

import com.iflytek.xmmusic.R;

import java.util.ArrayList;

import unnamed.FootMarkCallback;
import unnamed.AppServerClient;
import unnamed.ListItem;
import unnamed.MessageAdapter;
import unnamed.HttpResultCallback;
import unnamed.SignedRequest;
import unnamed.UserSession;

public class FootMarkActivity extends TitleBaseActivity implements OnClickListener {
	private ListView listView;
	private MessageAdapter adapter;
	private ArrayList<ListItem> items;
	private int page = 1;
	private boolean loading = false;

	private HttpResultCallback responseCallback = new FootMarkCallback(this);

	// 以下静态方法供回调类访问界面状态
	public static MessageAdapter getAdapter(FootMarkActivity activity) {
		return activity.adapter;
	}

	public static boolean clearLoading(FootMarkActivity activity, boolean value) {
		activity.loading = false;
		return false;
	}

	// 返回当前页码后再加一
	public static int nextPage(FootMarkActivity activity) {
		// Post-increment: with page at 1 it returns 1 and leaves page at 2.
		return activity.page++;
	}

	public static ArrayList getItems(FootMarkActivity activity) {
		return activity.items;
	}

	public static void start(Context context) {
		Intent intent = new Intent(context, FootMarkActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate() {
		setContentView(R.layout.listview_container);
	}

	@Override
	protected void initViews() {
		listView = (ListView) findViewById(R.id.listview);
		initTitle();
	}

	@Override
	protected void initParams() {
		setTitle(getString(R.string.footprints));
		rightButton.setVisibility(View.GONE);
		items = new ArrayList<ListItem>();
		adapter = new MessageAdapter(items);
		// The footer is attached before setAdapter, as older ListView versions require.
		addListFooter(listView);
		listView.setAdapter(adapter);
		loadFootMarks();
	}

	@Override
	protected void initListeners() {
		moreViewBg.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == moreViewBg) {
			loadFootMarks();
		} else if (v == backButton) {
			finish();
		}
	}

	private void loadFootMarks() {
		if (!loading) {
			loading = true;
			moreBar.setVisibility(View.VISIBLE);
			SignedRequest request = new SignedRequest("footMark");
			// UserSession.currentUser is dereferenced here, so it must be set before this screen
			// loads.
			String uid = String.valueOf(UserSession.currentUser.uid);
			request.putString("uid", uid);
			// The page is sent as it stands; this method never advances it.
			request.putInt("page", page);
			AppServerClient.send(request, responseCallback);
		}
	}

	@Override
	protected String getTagForSunFlower() {
		return "用户足迹界面";
	}
}
