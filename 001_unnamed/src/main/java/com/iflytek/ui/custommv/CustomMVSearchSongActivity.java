/*
 * Song search screen for the custom MV flow. Typed text is sent as signed, paged "songListByText"
 * requests, and search history is stored as preference keys in the "remember_table" file. The
 * showingHistory flag decides whether a tap in onItemClick reruns a history query or picks a song.
 * Picking a song saves its name to history and starts a SearchSongRequestTask for its sid behind a
 * loading dialog. The text watcher, editor-action, scroll and touch listeners are separate classes
 * that reach the activity's state through the static accessors.
 */
package com.iflytek.ui.custommv;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.iflytek.xmmusic.activitys.BaseActivity;
import com.torbevo.kalaok.entitys.SingerTextInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.DateUtils;
import unnamed.AppServerClient;
import unnamed.LoadingDialog;
import unnamed.ListItem;
import unnamed.MessageAdapter;
import unnamed.Refreshable;
import unnamed.HttpResultCallback;
import unnamed.ScrollListener;
import unnamed.SearchSongAdapter;
import unnamed.SearchSongEditorActionListener;
import unnamed.SearchSongLoadMoreListener;
import unnamed.SearchSongLoadTask;
import unnamed.SearchSongRequestTask;
import unnamed.SearchSongResultCallback;
import unnamed.SearchSongTextWatcher;
import unnamed.SearchSongTouchListener;
import unnamed.SignedRequest;
import unnamed.SingerTextItem;
import unnamed.TaskRunner;
import unnamed.UserSession;

public class CustomMVSearchSongActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	
	private ListView listView;
	private TextView statusText;
	private EditText searchEdit;
	private String searchText;
	/**
	 * When false, onItemClick treats rows as history entries. When true, it treats them as song
	 * results.
	 */
	private boolean showingHistory;
	/**
	 * Result page for search. It is reset to 1 for a new query and advanced through nextPage for
	 * load-more.
	 */
	private int page = 1;
	private ArrayList<ListItem> songs;
	private MessageAdapter songAdapter;
	private LoadingDialog dialog = null;
	private String lastQuery = null;// 最后一次查询的信息
	private ImageView clearButton;
	/**
	 * Set by search and changed through clearLoading. While it is true, further search calls
	 * return before anything is sent.
	 */
	private boolean loading = false;
	/**
	 * The load-more listener that initParams wraps in the list's ScrollListener.
	 */
	private Refreshable songListener = new SearchSongLoadMoreListener(this);
	private List<String> songHistory;// 历史记录
	private SharedPreferences sharedPreferences;
	
	public BaseAdapter songHistoryAdapter = new SearchSongAdapter(this);
	private boolean isShowDialog = false;
	private HttpResultCallback searchSongCallback = new SearchSongResultCallback(
			this);

	public static ListView getListView(CustomMVSearchSongActivity activity) {
		return activity.listView;
	}

	public static TextView getStatusText(CustomMVSearchSongActivity activity) {
		return activity.statusText;
	}

	public static EditText getSearchEdit(CustomMVSearchSongActivity activity) {
		return activity.searchEdit;
	}

	public static String getSearchText(CustomMVSearchSongActivity activity) {
		return activity.searchText;
	}

	public static boolean isShowingHistory(CustomMVSearchSongActivity activity) {
		return activity.showingHistory;
	}

	public static void setShowingHistory(CustomMVSearchSongActivity activity, boolean showingHistory) {
		activity.showingHistory = showingHistory;
	}

	public static int getPage(CustomMVSearchSongActivity activity) {
		return activity.page;
	}

	public static void nextPage(CustomMVSearchSongActivity activity) {
		activity.page++;
	}

	public static ArrayList<ListItem> getSongs(CustomMVSearchSongActivity activity) {
		return activity.songs;
	}

	public static MessageAdapter getSongAdapter(CustomMVSearchSongActivity activity) {
		return activity.songAdapter;
	}

	public static LoadingDialog getProgressDialog(CustomMVSearchSongActivity activity) {
		return activity.dialog;
	}

	public static void setLastQuery(CustomMVSearchSongActivity activity, String lastQuery) {
		activity.lastQuery = lastQuery;
	}

	public static ImageView getClearButton(CustomMVSearchSongActivity activity) {
		return activity.clearButton;
	}

	public static void clearLoading(CustomMVSearchSongActivity activity, boolean loading) {
		activity.loading = loading;
	}

	public static List<String> getHistoryList(CustomMVSearchSongActivity activity) {
		return activity.songHistory;
	}

	public static void setHistoryList(CustomMVSearchSongActivity activity, List<String> songHistory) {
		activity.songHistory = songHistory;
	}

	public static boolean isDialogShown(CustomMVSearchSongActivity activity) {
		return activity.isShowDialog;
	}

	public static View getFooterView(CustomMVSearchSongActivity activity) {
		return activity.moreView;
	}

	public static ProgressBar getMoreBar(CustomMVSearchSongActivity activity) {
		return activity.moreBar;
	}

	public static boolean isFinishRequested(CustomMVSearchSongActivity activity) {
		return activity.isFinish;
	}

	@Override
	protected void onCreate() {
		setContentView(R.layout.activity_song_search_detail);
	}
	
	@Override
	protected void initViews() {
		listView = (ListView) findViewById(R.id.lv_search_songs);
		searchEdit = (EditText) findViewById(R.id.et_search_keyword);
		statusText = (TextView) findViewById(R.id.tv_search_status);
		clearButton = (ImageView) findViewById(R.id.iv_search_clear);
		clearButton.setVisibility(View.INVISIBLE);
		((TextView) findViewById(R.id.tv_title)).setText(R.string.select_song);
		findViewById(R.id.iv_upload_music).setVisibility(View.GONE);
		DateUtils.setupTouchListener(findViewById(R.id.view_search_contrainer),
				findViewById(R.id.iv_search_button), new SearchSongTouchListener(this));
	}
	
	@Override
	protected void initParams() {
		
		songs = new ArrayList<ListItem>();
		songAdapter = new MessageAdapter(songs);

		ScrollListener listener = new ScrollListener(songListener);
		listView.setOnScrollListener(listener);
		
		// History lives in its own private preferences file. loadHistory and the clear-all in
		// onItemClick open the same file name.
		sharedPreferences = getSharedPreferences("remember_table", Context.MODE_PRIVATE);
		statusText.setText(R.string.type_to_search_tip);
		
		// Called last, after songs, the adapter and the preferences field have been set.
		loadSongList();
	}

	@Override
	protected void initListeners() {
		listView.setOnItemClickListener(this);
		clearButton.setOnClickListener(this);
		findViewById(R.id.iv_left).setOnClickListener(this);
		searchEdit.addTextChangedListener(new SearchSongTextWatcher(this));
		searchEdit.setOnEditorActionListener(new SearchSongEditorActionListener(this));
	}
	
	public static void launch(Context context) {
		Intent intent = new Intent(context, CustomMVSearchSongActivity.class);
		context.startActivity(intent);
	}

	public final void loadSongList() {
		new TaskRunner<>().executeWithCallback(new SearchSongLoadTask(this));
	}
	
	public final void saveHistory(String name) {
		
		SharedPreferences.Editor edit = sharedPreferences.edit();
		// The name is used as both key and value, so saving the same song twice keeps a single
		// entry.
		edit.putString(name, name);
		edit.commit();

	}

	// 读取已保存的搜索历史
	public static List loadHistory(CustomMVSearchSongActivity activity) {
		// getAll returns a map, so no saving order is kept. Each value is one saved name.
		Map<String, ?> all = activity.sharedPreferences.getAll();
		List list = new ArrayList<String>();
		for (Object value : all.values()) {
			list.add(value.toString());
		}
		return list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (!showingHistory) {
			// The last history entry acts as a clear-all row. For example, with 3 entries, a tap
			// at position 2 wipes the preferences file and the list instead of searching.
			if (songHistory.size() == position + 1) {
				
				getSharedPreferences("remember_table", Context.MODE_PRIVATE)
						.edit().clear().commit();
				songHistory.clear();
				songHistoryAdapter.notifyDataSetChanged();

				return;
			}
			lastQuery = songHistory.get(position);
			// Shows the dialog and starts a fresh first-page search, not a load-more.
			search(lastQuery, true, false);
			return;
		}
		// Every result row must be a SingerTextItem, or the cast throws.
		ListItem item = songs.get(position);
		SingerTextInfo info = ((SingerTextItem) item).info;
		saveHistory(info.songName);
		String sid = info.sid;
		
		// The dialog is created only when first needed and is then shared by search and song
		// picks.
		if (dialog == null) {
			dialog = new LoadingDialog(this);
		}
		dialog.setMessage(getString(R.string.loading_tips_lossy));
		dialog.show();
		new TaskRunner<>().executeWithCallback(new SearchSongRequestTask(this, sid));
	}

	public final void search(String text, boolean showDialog,
			boolean isLoadMore) {
		// Recorded even when the loading check below drops the call.
		this.isShowDialog = showDialog;
		if (this.dialog == null) {
			this.dialog = new LoadingDialog(this);
		}
		this.dialog.setMessage(getString(R.string.message_searching));
		statusText.setVisibility(View.GONE);
		if (showDialog) {
			// The dialog is shown before the loading check, so a call made while a request is
			// running still shows it without sending anything.
			dialog.show();
		}
		// 防止在搜索过程中触发loadmore事件
		if (loading) {
			return;
		}
		if (!isLoadMore) {
			// A new query restarts at page 1. A load-more keeps whatever page nextPage has set and
			// shows the progress bar.
			page = 1;
		} else {
			moreBar.setVisibility(View.VISIBLE);
		}
		searchText = text;
		loading = true;
		SignedRequest request = new SignedRequest("songListByText");
		// The room's ktv and room codes are sent with the query only when a room is active.
		if (UserSession.hasRoom()) {
			request.putString("ktvCode", UserSession.currentRoom.ktvCode);
			request.putString("roomCode", UserSession.currentRoom.roomCode);
		}
		request.putInt("page", page);
		request.putString("text", text);
		AppServerClient.send(request, searchSongCallback);
	}

	@Override
	public void onClick(View v) {
		if (v == clearButton) {
			// Clearing goes through setText, so the registered text watcher sees the change as
			// well.
			searchEdit.setText("");
		} else if (v.getId() == R.id.iv_left) {
			searchEdit.requestFocus();
			// Hides the soft keyboard for searchEdit before the screen closes.
			DateUtils.setSoftInputVisible(this, searchEdit, false);
			finish();
		}
	}

	@Override
	protected String getTagForSunFlower() {
		return "定制MV搜歌界面";
	}
}
