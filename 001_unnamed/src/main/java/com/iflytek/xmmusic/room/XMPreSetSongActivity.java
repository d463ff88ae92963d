/*
 * Shows the locally stored preset song list and sends it to the current room in one batch request.
 * Each resume sets the pull-to-refresh list refreshing, starts a background load through
 * TaskRunner with a PresetSongLoader, and recomputes the title from the PresetSongDao count. A
 * pull down goes to a listener built with this activity. The public static methods give code
 * outside the class access to the private views and to steps such as showing the empty hint or
 * finishing the refresh after a delay. The title-bar right button checks the stored count and the
 * room session before sending the batch.
 */
package com.iflytek.xmmusic.room;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleRightActivity;
import com.iflytek.xmmusic.roombinded.XMSelectSongActivity;
import com.torbevo.kalaok.views.HintView;

import java.util.List;

import unnamed.AppUtils;
import unnamed.ListItemAdapter;
import unnamed.BatchOnSongRequest;
import unnamed.FaceUtils;
import unnamed.KtvHelper;
import unnamed.PresetSongAddCallback;
import unnamed.PresetSongDao;
import unnamed.PresetSongFinishTask;
import unnamed.PresetSongLoader;
import unnamed.PresetSongMenuListener;
import unnamed.PresetSongPullRefreshListener;
import unnamed.PlainSongItem;
import unnamed.TaskRunner;
import unnamed.UiThreadHelper;
import unnamed.UserSession;

public class XMPreSetSongActivity extends AbsTitleRightActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private HintView mHintView;
	private PullToRefreshListView mRefreshListView;
	private ListItemAdapter<PlainSongItem> mSongAdapter;
	private ListView mListView;

	/**
	 * Static accessors take the activity as an argument so code outside this class can reach the
	 * private list, adapter and hint views.
	 */
	public static PullToRefreshListView getRefreshListView(XMPreSetSongActivity activity) {
		return activity.mRefreshListView;
	}

	public static ListItemAdapter getSongAdapter(XMPreSetSongActivity activity) {
		return activity.mSongAdapter;
	}

	public static HintView getHintView(XMPreSetSongActivity activity) {
		return activity.mHintView;
	}

	/**
	 * Sets the adapter's data to null and hides the list before the hint is shown, so no old rows
	 * remain behind the empty message.
	 */
	public static void showEmptyHint(XMPreSetSongActivity activity) {
		activity.mSongAdapter.setData((List) null);
		activity.mRefreshListView.setVisibility(View.GONE);
		activity.mHintView.showHint(100, 0, activity.getString(R.string.preset_song_empty));
	}

	public static void refreshTitle(XMPreSetSongActivity activity) {
		activity.updateTitle();
	}

	/**
	 * Posts the finish task to the UI thread 500 ms later rather than ending the refresh at once.
	 */
	public static void finishRefreshDelayed(XMPreSetSongActivity activity) {
		UiThreadHelper.postDelayed(500L, new PresetSongFinishTask(activity));
	}

	/**
	 * Reverses the visibility set by showEmptyHint before loading, so a list hidden after an empty
	 * result reappears while the loader runs.
	 */
	public static void loadSongs(XMPreSetSongActivity activity) {
		activity.mHintView.setVisibility(View.GONE);
		activity.mRefreshListView.setVisibility(View.VISIBLE);
		new TaskRunner<>().executeWithCallback(new PresetSongLoader(activity));
	}

	public static void start(Context context) {
		context.startActivity(new Intent(context, XMPreSetSongActivity.class));
	}

	@Override
	protected final boolean isRightVisible() {
		return true;
	}

	@Override
	protected final int getRightLayoutId() {
		return R.layout.title_right_preset;
	}

	@Override
	protected final void onRightClick() {
		// The checks run in order. With no stored songs a toast appears and the method returns
		// before the room check. With no bound room the logout dialog appears. Only after both
		// checks pass is progress shown and every stored song id sent in one request, whose result
		// goes to PresetSongAddCallback.
		if (PresetSongDao.getInstance().count() == 0) {
			FaceUtils.showToast("请先添加预设歌曲");
			return;
		}

		if (!UserSession.hasRoom()) {
			KtvHelper.showLogoutDialog(this);
			return;
		}

		showProgressById(R.string.ktv_waiting);
		AppUtils.resolveCall(new BatchOnSongRequest(PresetSongDao.getInstance().getSongIds())).executeAsync(new PresetSongAddCallback(this));
	}

	@Override
	protected final void initRightViews(final View rightView) {
	}

	@Override
	protected final int getContentLayoutId() {
		return R.layout.activity_xm_pre_set_song;
	}

	@Override
	protected final void initViews(final View rootView) {
		mRefreshListView = (PullToRefreshListView) rootView.findViewById(R.id.plv_song_list);
		mRefreshListView.setMode(Mode.PULL_FROM_START);
		mSongAdapter = new ListItemAdapter<PlainSongItem>();

		mListView = mRefreshListView.getRefreshableView();
		mListView.setAdapter(mSongAdapter);

		mListView.setOnItemClickListener(this);
		mHintView = (HintView) rootView.findViewById(R.id.v_hint);
		mRefreshListView.setOnRefreshListener(new PresetSongPullRefreshListener(this));
		rootView.findViewById(R.id.btn_select_song).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refresh runs on every resume, and the title count is re-read from the DAO each time. The
		// songs load as a pull down does: the served PullToRefresh 2.1.1 does not call the refresh
		// listener from setRefreshing.
		mRefreshListView.setRefreshing();
		loadSongs(this);
		updateTitle();
	}

	@Override
	protected final String getTitleText() {
		return "预设歌单";
	}

	@Override
	protected final String getPageName() {
		return "预设歌单";
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The menu index leaves out header views, while getItemAtPosition takes the raw position;
		// with one header, position 3 gives index 2.
		int index = position - mListView.getHeaderViewsCount();
		KtvHelper.showPreSetMenu(this, ((PlainSongItem) parent.getItemAtPosition(position)).getSongInfo(), index, new PresetSongMenuListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_select_song:
			XMSelectSongActivity.start(this);
			break;
		default:
			break;
		}
	}

	/**
	 * With 3 stored songs the title gets (3) appended; at 0 the bare title is used.
	 */
	private void updateTitle() {
		int count = PresetSongDao.getInstance().count();
		if (count > 0) {
			titleLabel.setText("预设歌单(" + count + ")");
		} else {
			titleLabel.setText("预设歌单");
		}
	}
}
