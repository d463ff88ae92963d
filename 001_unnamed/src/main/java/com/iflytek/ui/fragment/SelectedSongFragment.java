/*
 * Shows the songs already requested in the current room, using the now_song_list layout plus a
 * refresh button. loadSongs runs on every resume. It updates the count from the static songList
 * shared with SelectedSongAdapter, then requests page 1 of "songList" and hands the reply to
 * SelectedResponseListener. A SongListChangeMsg received between attach and detach posts a
 * SelectedRefreshTask two seconds later on a main-looper handler. The breakOrder button shows a
 * wait dialog and starts a TaskRunner whose result goes to RefreshResponseListener, which can
 * reach that dialog through accessProgressDialog.
 */
package com.iflytek.ui.fragment;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.xmmusic.roomorder.SongListChangeMsg;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.views.WindowHintView;

import java.util.ArrayList;

import unnamed.AppComponent;
import unnamed.AppServerClient;
import unnamed.KtvHelper;
import unnamed.ListItem;
import unnamed.LoadingDialog;
import unnamed.RefreshResponseListener;
import unnamed.HttpResultCallback;
import unnamed.SelectedHintClickListener;
import unnamed.SelectedRefreshTask;
import unnamed.SelectedResponseListener;
import unnamed.SelectedSongAdapter;
import unnamed.SelectedSongClickListener;
import unnamed.SignedRequest;
import unnamed.SongItem;
import unnamed.TaskRunner;
import unnamed.UserSession;

/**
 * 已点歌吧界面
 * 
 * 
 */
public class SelectedSongFragment extends BaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Forced back to true through accessFirstLoad; the next loadSongs run clears it.
	 */
	private boolean firstLoad = true;
	private WindowHintView hintView;
	private ListView listView;
	private TextView countText;

	private HttpResultCallback requestCallback;
	/**
	 * Static, so every instance shares one list that survives recreation; it is created in
	 * initContentView on first use.
	 */
	private static ArrayList<ListItem> songList;

	private BaseAdapter songAdapter;
	private View footerLayout;
	public View footerView;
	private TextView footerText;

	public SelectedSongFragment() {
		requestCallback = new SelectedResponseListener(this);
		songAdapter = new SelectedSongAdapter(this);
		firstLoad = true;
	}

	/**
	 * Built on the activity's main looper by the first scheduleRefresh, and emptied of pending
	 * tasks in onDetach.
	 */
	private Handler handler = null;

	// accessors used by the listener and adapter classes
	public static BaseAdapter accessAdapter(SelectedSongFragment fragment) {
		return fragment.songAdapter;
	}

	public static BaseResultJson accessResult(SelectedSongFragment fragment, BaseResultJson json) {
		return json;
	}

	/**
	 * value is ignored: firstLoad always becomes true, and true is returned.
	 */
	public static boolean accessFirstLoad(SelectedSongFragment fragment, boolean value) {
		fragment.firstLoad = true;
		return true;
	}

	public static TextView accessCountText(SelectedSongFragment fragment) {
		return fragment.countText;
	}

	public static WindowHintView accessHintView(SelectedSongFragment fragment) {
		return fragment.hintView;
	}

	/**
	 * Returns null until the refresh button has been clicked once.
	 */
	public static LoadingDialog accessProgressDialog(SelectedSongFragment fragment) {
		return fragment.progressDialog;
	}

	public static ArrayList accessSongList() {
		return songList;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.now_song_list;
	}

	/**
	 * The breakOrder view, wired to onClick as the manual refresh button.
	 */
	private TextView refreshButton;
	/**
	 * Built on the first refresh click and reused after that.
	 */
	private LoadingDialog progressDialog;

	@Override
	public final void initContentView(View contentView, LayoutInflater inflater) {
		countText = (TextView) contentView.findViewById(R.id.songCount);
		listView = (ListView) contentView.findViewById(R.id.now_song_listView);
		listView.setDividerHeight(0);
		listView.setSelector(new ColorDrawable());

		hintView = (WindowHintView) contentView.findViewById(R.id.windowHintBg);
		hintView.setBack(getResources().getColor(R.color.app_bg_color));
		refreshButton = (TextView) contentView.findViewById(R.id.breakOrder);
		refreshButton.setOnClickListener(this);

		// Inflated without a parent, and it starts hidden.
		footerLayout = inflater.inflate(R.layout.list_more, null);
		footerLayout.setVisibility(View.GONE);
		footerView = footerLayout.findViewById(R.id.list_more_bg);
		footerLayout.findViewById(R.id.progressBar);
		footerText = (TextView) footerLayout
				.findViewById(R.id.more_text);

		footerLayout.setBackgroundColor(getResources().getColor(
				R.color.app_bg_color));
		footerView.setBackgroundColor(getResources().getColor(
				R.color.app_bg_color));

		// The refresh button is shown on this page.
		refreshButton.setVisibility(View.VISIBLE);
		hintView.setBackgroundColor(0);
		countText.setText("");

		if (songList == null) {
			songList = new ArrayList<ListItem>();
		}

		footerText.setTextColor(-1);
		// Added as not selectable and before setAdapter, which older Android versions require for
		// footers.
		listView.addFooterView(footerLayout, null, false);
		listView.setAdapter(songAdapter);
		hintView.setOnHintClickListener(new SelectedHintClickListener(this));

		listView.setOnItemClickListener(this);
	}

	/**
	 * initContentView must already have run, because songList.size() is read before songList is
	 * checked for null.
	 */
	public final void loadSongs() {
		if (!UserSession.hasRoom())
			return;

		if (isDetached() || activity.isFinishing())
			return;

		if (firstLoad || songList.size() == 0) {
			firstLoad = false;
		}
		// Any earlier hint is hidden before the request is sent.
		hintView.setVisibility(View.GONE);
		// The cached list is shown and counted at once; for example, 5 cached songs format the
		// count with 5, and an empty list formats it with 0.
		if ((songList != null) && (songList.size() != 0)) {
			songAdapter.notifyDataSetChanged();
			if (isDetached() || activity.isFinishing())
				return;
			countText.setText(String.format(getString(R.string.selected_song_count_format),
					songList.size()));
		} else {
			countText.setText(String.format(getString(R.string.selected_song_count_format), 0));
		}

		// Page 1 is always requested, and the reply goes to the callback created in the
		// constructor.
		SignedRequest qb = new SignedRequest("songList");
		qb.putString("ktvCode", UserSession.currentRoom.ktvCode);
		qb.putString("roomCode", UserSession.currentRoom.roomCode);
		qb.putInt("page", 1);
		AppServerClient.send(qb, requestCallback);

	}

	public final void scheduleRefresh() {
		if (this.activity == null)
			return;

		Looper ml = this.activity.getMainLooper();
		if (ml == null)
			return;
		if (this.handler == null)
			this.handler = new Handler(ml);

		// Each change message posts its own task, so three messages within two seconds lead to
		// three refreshes.
		this.handler.postDelayed(new SelectedRefreshTask(this), 2000L);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		AppComponent.getInstance().eventBus.register(this);
	}

	@Override
	public void onDetach() {
		// Pending refreshes are dropped before detaching, so none fires without an activity.
		if (this.handler != null) {
			this.handler.removeCallbacksAndMessages(null);
		}
		super.onDetach();
		AppComponent.getInstance().eventBus.unregister(this);
	}

	public void onEventMainThread(SongListChangeMsg event) {
		scheduleRefresh();
	}

	@Override
	public void onResume() {
		super.onResume();
		loadSongs();
	}

	@Override
	public void onClick(View v) {
		// Only the refresh button is handled; any other view routed here does nothing.
		if (v == refreshButton) {
			if (progressDialog == null) {
				progressDialog = new LoadingDialog(getActivity());
			}

			// The message is set on every click, and the dialog is shown before the background
			// task starts, so RefreshResponseListener can reach the visible dialog through
			// accessProgressDialog.
			progressDialog.setMessage(getActivity().getString(
					R.string.progress_please_wait));
			progressDialog.show();
			new TaskRunner<BaseResultJson>().executeWithCallback(new RefreshResponseListener(
					this));
		}
	}

	@Override
	protected final String getPageName() {
		return "已点歌曲";
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 does nothing; any other position indexes songList directly, so position 1
		// opens the menu for the list's second item.
		if (position == 0) {
			return;
		}
		SongItem ListItem = (SongItem) songList.get(position);

		KtvHelper.showSelSongMenu(activity, ListItem.singerInfo,
				new SelectedSongClickListener(this), false);
	}
}
