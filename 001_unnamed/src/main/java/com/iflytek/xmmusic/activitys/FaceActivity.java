/*
 * Shows a list of downloadable expressions held in an ArrayList of ListItem, bound to a
 * MessageAdapter, with a clickable loading footer under the list. initViews builds the views and
 * sends the first "expression" request, and each later tap on the footer sends it again. The
 * loading flag allows only one request at a time until a callback calls clearLoading. The callback
 * objects reach the adapter, list, key map, manager and dialog through the static accessors, and
 * markChanged records an edit so that finish can report it to the caller. The shared
 * ExpressionManager has this screen's listener attached only while the screen is resumed.
 */
package com.iflytek.xmmusic.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.iflytek.xmmusic.R;

import java.util.ArrayList;
import java.util.Hashtable;

import unnamed.DownloadListener;
import unnamed.FaceAdapter;
import unnamed.ExpressionManager;
import unnamed.FaceDeleteTask;
import unnamed.FaceDownloadListener;
import unnamed.FaceListCallback;
import unnamed.AppServerClient;
import unnamed.ListItem;
import unnamed.LoadingDialog;
import unnamed.MessageAdapter;
import unnamed.HttpResultCallback;
import unnamed.SignedRequest;
import unnamed.TaskRunner;

public class FaceActivity extends AbsTitleActivity implements OnClickListener {
	private ListView listView;
	private Button backButton;
	private TextView titleView;
	private Button rightButton3;
	private View footerContainer;
	public View footerView;
	public ProgressBar progressBar;
	private MessageAdapter adapter;
	private ArrayList<ListItem> expressions;
	private boolean loading = false;
	private ExpressionManager manager;
	private Hashtable<String, ListItem> expressionMap = new Hashtable<String, ListItem>();// 授权key-表情对象
	private boolean changed = false;// 列表是否有改动，包括删除和添加
	private LoadingDialog loadingDialog;

	/**
	 * Passed with every list request that onLoginFailed sends; it is constructed with this
	 * activity.
	 */
	private HttpResultCallback loadCallback = new FaceListCallback(this);

	private DownloadListener managerListener = new FaceDownloadListener(this);

	// 以下静态方法供回调类访问界面状态
	public static MessageAdapter getAdapter(FaceActivity activity) {
		return activity.adapter;
	}

	/**
	 * Shows the deleting message in the shared loading dialog, then runs a FaceDeleteTask for the
	 * given expression through TaskRunner. loadingDialog is created in initViews, so this can only
	 * be called after that.
	 */
	public static void deleteExpression(FaceActivity activity, FaceAdapter expression) {
		activity.loadingDialog.setMessage(activity.getString(R.string.deleting_progress));
		activity.loadingDialog.show();
		new TaskRunner<>().executeWithCallback(new FaceDeleteTask(activity, expression));
	}

	/**
	 * Resets the request guard so the footer can load again; the argument is not read and false is
	 * always returned.
	 */
	public static boolean clearLoading(FaceActivity activity, boolean value) {
		activity.loading = false;
		return false;
	}

	public static ExpressionManager getManager(FaceActivity activity) {
		return activity.manager;
	}

	/**
	 * Nothing here ever clears changed, so once one edit is reported, finish returns RESULT_OK;
	 * true is always returned.
	 */
	public static boolean markChanged(FaceActivity activity, boolean value) {
		activity.changed = true;
		return true;
	}

	public static Hashtable getExpressionMap(FaceActivity activity) {
		return activity.expressionMap;
	}

	public static ArrayList getExpressions(FaceActivity activity) {
		return activity.expressions;
	}

	public static LoadingDialog getLoadingDialog(FaceActivity activity) {
		return activity.loadingDialog;
	}

	public static void start(Context context) {
		Intent intent = new Intent(context, FaceActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Always uses request code 100 whatever fromTag holds, so the caller must match 100 when the
	 * result comes back.
	 */
	public static void startForResult(Activity fromActivity, int fromTag) {
		Intent intent = new Intent(fromActivity, FaceActivity.class);
		fromActivity.startActivityForResult(intent, 100);
	}

	/**
	 * 获取表情列表
	 */
	private void onLoginFailed() {
		// The progress bar is shown even when a request is already running; only the send itself
		// is skipped while loading is true.
		progressBar.setVisibility(View.VISIBLE);
		if (!loading) {
			loading = true;
			SignedRequest request = new SignedRequest("expression");
			AppServerClient.send(request, loadCallback);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Attaching here and detaching in onPause means the shared instance from getInstance
		// reports to this screen only while it is in the foreground.
		manager.listener = managerListener;
	}

	@Override
	protected void onPause() {
		super.onPause();
		manager.listener = null;
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		} else if (v == footerContainer) {
			onLoginFailed();
		}
	}

	@Override
	public void finish() {
		// Only an edited list sets RESULT_OK with the change extra; otherwise no result is set and
		// the caller gets the platform default, RESULT_CANCELED.
		if (changed) {
			Intent intent = new Intent();
			intent.putExtra("change", changed);
			this.setResult(Activity.RESULT_OK, intent);
		}
		super.finish();
	}

	@Override
	protected final String getPageName() {
		return "表情下载列表界面";
	}

	/**
	 * 初始化控件
	 */
	@Override
	protected final void initViews(View view) {
		setTitleBarVisible(false);
		footerContainer = getLayoutInflater().inflate(R.layout.view_loading, null);
		footerView = footerContainer.findViewById(R.id.footer_container);
		progressBar = (ProgressBar) footerContainer.findViewById(R.id.progressBar);

		backButton = (Button) view.findViewById(R.id.button_back);
		titleView = (TextView) view.findViewById(R.id.text_title);
		rightButton3 = (Button) view.findViewById(R.id.button_more2);
		view.findViewById(R.id.imageButton3);
		listView = (ListView) view.findViewById(R.id.listView);
		rightButton3.setVisibility(View.GONE);
		String title = getString(R.string.expression_list);
		titleView.setText(title);
		loadingDialog = new LoadingDialog(this);
		expressions = new ArrayList<ListItem>();
		adapter = new MessageAdapter(expressions);
		// The footer is added before setAdapter because older ListView versions reject
		// addFooterView once an adapter is set. Passing true makes the footer selectable, so its
		// click listener can start the next load.
		listView.addFooterView(footerContainer, null, true);
		listView.setAdapter(adapter);
		manager = ExpressionManager.getInstance(this);
		// The first load starts here, before the click listeners are attached.
		onLoginFailed();
		backButton.setOnClickListener(this);
		footerContainer.setOnClickListener(this);
	}

	/**
	 * 获取内容布局id
	 */
	@Override
	protected final int getContentLayoutId() {
		return R.layout.activity_face;
	}

	/**
	 * 获取标题
	 */
	@Override
	protected final String getTitleText() {
		return "扩展表情";
	}
}
