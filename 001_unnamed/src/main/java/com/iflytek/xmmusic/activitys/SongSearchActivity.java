/*
 * Song search screen built on BaseSearchActivity. searchByText sends a signed songListByText
 * request for one page of results, and its reply goes to the callback held in searchCallback. Item
 * clicks have two modes chosen by the inherited hasMore flag. While it is false the list shows
 * search history: the last row wipes it and any other row searches that keyword again. Otherwise
 * the row is a result whose sid is handed to a SongSearchTask behind a loading dialog.
 */
package com.iflytek.xmmusic.activitys;

import android.view.View;
import android.widget.AdapterView;

import unnamed.AppServerClient;
import unnamed.HttpResultCallback;
import unnamed.SignedRequest;
import unnamed.UserSession;
import unnamed.LoadingDialog;
import unnamed.SingerTextItem;
import unnamed.SongSearchCallback;
import unnamed.SongSearchTask;
import unnamed.TaskRunner;

/**
 * Activity：歌曲搜索页面
 */
public class SongSearchActivity extends BaseSearchActivity {

	/**
	 * Holds the showLoadingDialog argument of the latest searchByText call; isSearching reads it
	 * from outside the instance.
	 */
	private boolean searching = false;

	private HttpResultCallback searchCallback = new SongSearchCallback(this);

	@Override
	protected void onCreate() {
		super.onCreate();
		initTitle();
		setTitle(getString(R.string.song_search_title));
	}

	@Override
	protected void initParams() {
		super.initParams();
		rightButton.setVisibility(View.GONE);
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
		super.onItemClick(adapter, view, position, id);
		if (!hasMore) {
			// Example: with three history entries, position 2 clears the remember_table
			// preferences and the list, while positions 0 and 1 repeat their keyword as a fresh
			// first-page search.
			if (historyList.size() == position + 1) {
				getSharedPreferences("remember_table", 0).edit().clear().commit();
				historyList.clear();
				historyAdapter.notifyDataSetChanged();
			} else {
				keyword = historyList.get(position);
				searchByText(keyword, true, false);
			}
		} else {
			final SingerTextItem item = (SingerTextItem) searchResults.get(position);
			// The song name goes into history before the detail request starts, so it is recorded
			// even if that request fails.
			saveHistory(item.info.songName);
			String sid = item.info.sid;
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(context);
			}
			loadingDialog.setMessage(getString(R.string.loading));
			loadingDialog.show();
			new TaskRunner<>().executeWithCallback(new SongSearchTask(this, sid));
		}
	}

	@Override
	public final void searchByText(String text, boolean showLoadingDialog) {
		searchByText(text, showLoadingDialog, false);
	}

	@Override
	public final void searchByText(String text, boolean showLoadingDialog, boolean loadMore) {
		searching = showLoadingDialog;
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(context);
		}
		loadingDialog.setMessage(getString(R.string.searching));
		emptyText.setVisibility(View.GONE);
		if (showLoadingDialog) {
			loadingDialog.show();
		}
		// Only one request runs at a time. A call made while isLoading is set still updates
		// the dialog but sends nothing, so a load-more during a pending search is dropped.
		if (!isLoading) {
			if (!loadMore) {
				// A fresh search restarts at page 1; a load-more keeps whatever pageIndex already
				// holds and shows the bottom progress bar instead.
				pageIndex = 1;
			} else {
				moreBar.setVisibility(View.VISIBLE);
			}
			lastKeyword = text;
			// Set before sending, so a second call arriving before the reply is caught by the
			// isLoading check above.
			isLoading = true;
			SignedRequest searchRequest = new SignedRequest("songListByText");
			// Room codes are added only when the session has a current room; otherwise the request
			// carries just page and text.
			if (UserSession.hasRoom()) {
				searchRequest.putString("ktvCode", UserSession.currentRoom.ktvCode);
				searchRequest.putString("roomCode", UserSession.currentRoom.roomCode);
			}
			searchRequest.putInt("page", pageIndex);
			searchRequest.putString("text", text);
			AppServerClient.send(searchRequest, searchCallback);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			focusSearchInput();
			finish();
		}
	}

	public static boolean isSearching(SongSearchActivity activity) {
		return activity.searching;
	}
}
