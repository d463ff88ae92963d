/*
 * Shows the songs already sung in the current room. loadSongs runs on every resume. It first
 * refreshes the count line from the cached list, then sends a signed "sungList" request for page
 * 1, whose reply goes to SangsongResponseListener. The rows come from a static songList, which
 * SangsongAdapter can reach through accessSongList. A SongListChangeMsg on the app event bus,
 * received while the fragment is attached, schedules a SangsongRefreshTask two seconds later on a
 * main-looper handler. Tapping a row opens a song menu for that item's singer info.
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
import com.torbevo.kalaok.utils.Const;
import com.torbevo.kalaok.views.WindowHintView;

import java.util.ArrayList;

import unnamed.AppComponent;
import unnamed.SungSongHintClickListener;
import unnamed.AppServerClient;
import unnamed.KtvHelper;
import unnamed.ListItem;
import unnamed.HttpResultCallback;
import unnamed.SangsongAdapter;
import unnamed.SangsongRefreshTask;
import unnamed.SangsongResponseListener;
import unnamed.SignedRequest;
import unnamed.SongClickListener;
import unnamed.SongItem;
import unnamed.UserSession;

/**
 * 唱过歌界面 同点过歌界面
 * 
 * 
 */
public class SangsongFragment extends BaseFragment implements
		AdapterView.OnItemClickListener {
	/**
	 * Forced back to true through accessFirstLoad; the next loadSongs run clears it.
	 */
	private boolean firstLoad = true;
	private WindowHintView hintView;
	private ListView listView;
	private TextView countText;
	/**
	 * Created in the constructor; this one instance handles every sungList reply.
	 */
	private HttpResultCallback requestCallback;

	/**
	 * Static, so the songs outlive any single fragment instance; it stays null until
	 * initContentView first runs.
	 */
	private static ArrayList<ListItem> songList;

	private BaseAdapter songAdapter;
	private View footerLayout;
	public View footerView;
	private TextView footerText;

	public SangsongFragment() {
		requestCallback = new SangsongResponseListener(this);
		songAdapter = new SangsongAdapter(this);
		firstLoad = true;
	}

	/**
	 * Created lazily on the activity's main looper by scheduleRefresh; its pending tasks are
	 * removed in onDetach.
	 */
	private Handler handler = null;

	// accessors used by the listener and adapter classes
	public static BaseAdapter accessAdapter(SangsongFragment fragment) {
		return fragment.songAdapter;
	}

	public static BaseResultJson accessResult(SangsongFragment fragment, BaseResultJson json) {
		return json;
	}

	/**
	 * value is ignored: the call always sets firstLoad to true and returns true.
	 */
	public static boolean accessFirstLoad(SangsongFragment fragment, boolean value) {
		fragment.firstLoad = true;
		return true;
	}

	public static TextView accessCountText(SangsongFragment fragment) {
		return fragment.countText;
	}

	public static WindowHintView accessHintView(SangsongFragment fragment) {
		return fragment.hintView;
	}

	public static ArrayList accessSongList() {
		return songList;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.now_song_list;
	}

	@Override
	public final void initContentView(View contentView, LayoutInflater inflater) {
		countText = (TextView) contentView.findViewById(R.id.songCount);
		listView = (ListView) contentView.findViewById(R.id.now_song_listView);
		// Zero divider height and an empty ColorDrawable selector remove both the row separators
		// and the pressed highlight.
		listView.setDividerHeight(0);
		listView.setSelector(new ColorDrawable());

		hintView = (WindowHintView) contentView.findViewById(R.id.windowHintBg);
		hintView.setBack(getResources().getColor(R.color.app_bg_color));

		// The footer is inflated without a parent and starts hidden.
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
		String s = Const.cachePicDir;
		hintView.setBackgroundColor(0);
		countText.setText("");

		if (songList == null) {
			songList = new ArrayList<ListItem>();
		}

		footerText.setTextColor(-1);

		// isSelectable false keeps the footer out of item selection, and adding it before
		// setAdapter matters on older Android versions, which reject footers added later.
		listView.addFooterView(footerLayout, null, false);
		listView.setAdapter(songAdapter);

		hintView.setOnHintClickListener(new SungSongHintClickListener(this));

		listView.setOnItemClickListener(this);
	}

	/**
	 * Needs initContentView to have run first, because songList.size() is read before any null
	 * check.
	 */
	public final void loadSongs() {
		if (!UserSession.hasRoom())
			return;

		if (isDetached() || activity.isFinishing())
			return;

		// Both conditions lead to the same result: the first-load state ends here.
		if (firstLoad || songList.size() == 0) {
			firstLoad = false;
		}
		if (hintView != null) {
			hintView.setVisibility(View.GONE);
		}

		// Cached songs are redrawn and counted at once while the new request is in flight; for
		// example, 12 cached songs format the count with 12, and an empty list formats it with 0.
		if ((songList != null) && (songList.size() != 0)) {
			songAdapter.notifyDataSetChanged();
			// Checked again after notifyDataSetChanged, because getString needs the fragment to
			// still be attached.
			if (isDetached() || activity.isFinishing())
				return;
			countText.setText(String.format(getString(R.string.sung_song_count_format),
					songList.size()));
		} else {
			countText.setText(String.format(getString(R.string.sung_song_count_format), 0));
		}

		// Page 1 is always requested, whatever was loaded before.
		SignedRequest qb = new SignedRequest("sungList");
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

		// Each call posts a new task, so several change messages within two seconds cause several
		// refreshes.
		this.handler.postDelayed(new SangsongRefreshTask(this), 2000L);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		AppComponent.getInstance().eventBus.register(this);
	}

	@Override
	public void onDetach() {
		// Pending refresh tasks are removed first, so none runs after the fragment leaves its
		// activity.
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
	protected final String getPageName() {
		return "已唱歌曲";
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes songList directly; the footer sits after the last song and was added as
		// not selectable.
		SongItem ListItem = (SongItem) songList.get(position);
		KtvHelper.showSongMenuPicks(activity, view, ListItem.singerInfo,
				new SongClickListener(this));
	}
}
