/*
 * Lets the user type text and, on the keyboard's search action, sends a signed songListByText
 * request for page 1. When a room is set, the request also carries the current room's KTV and room
 * codes. The network callback turns the result into list items inside isSuccess, keeping them in
 * its own buffer. onResult then copies them into the songs list that the adapter shows, so the
 * visible list changes only when the callback reports success.
 */
package com.iflytek.ui.picksong;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.R;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.SearchSingerTextInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppServerClient;
import unnamed.KtvHelper;
import unnamed.ListItem;
import unnamed.MessageAdapter;
import unnamed.HttpResultCallback;
import unnamed.SearchSingerTextItem;
import unnamed.SignedRequest;
import unnamed.TextSearchSongCategory;
import unnamed.UserSession;

/**
 * 输入文字搜索歌曲: the keyboard's search action looks the text up (songListByText, as the older
 * song search screen does) and lists the songs, each with its order button.
 */
public class SongSearchFragment extends BaseFragment implements TextView.OnEditorActionListener {

	private EditText searchInput;
	/**
	 * Backing list that the adapter wraps. Searches refill this same object in place, so it stays
	 * bound to the adapter.
	 */
	private ArrayList<ListItem> songs = new ArrayList<ListItem>();
	private MessageAdapter adapter;

	@Override
	public int getLayoutId() {
		return R.layout.song_search_edit;
	}

	@Override
	public void initContentView(View contentView, LayoutInflater inflater) {
		searchInput = (EditText) contentView.findViewById(R.id.song_search_input);
		searchInput.setOnEditorActionListener(this);
		adapter = new MessageAdapter(songs);
		((ListView) contentView.findViewById(R.id.song_search_list)).setAdapter(adapter);
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Other editor actions return false so their default handling still happens. The search
		// action is always consumed, even when the text is blank and nothing is sent.
		if (actionId != EditorInfo.IME_ACTION_SEARCH) {
			return false;
		}
		// Trimmed, so input of only spaces counts as empty and triggers no request.
		String text = searchInput.getText().toString().trim();
		if (KtvHelper.hasLength(text)) {
			search(text);
		}
		return true;
	}

	private void search(String text) {
		SignedRequest request = new SignedRequest("songListByText");
		// With no room set, the request is sent without ktvCode and roomCode.
		if (UserSession.hasRoom()) {
			request.putString("ktvCode", UserSession.currentRoom.ktvCode);
			request.putString("roomCode", UserSession.currentRoom.roomCode);
		}
		// Only the first page is ever requested here.
		request.putInt("page", 1);
		request.putString("text", text);
		AppServerClient.send(request, new HttpResultCallback() {
			// Each request gets a new callback and so a fresh buffer, so rows from an earlier
			// search never mix into this one.
			private List<SearchSingerTextItem> found = new ArrayList<SearchSingerTextItem>();

			@Override
			public boolean isCancelled() {
				// Reports the fragment's inherited detached flag as the cancellation state.
				return detached;
			}

			@Override
			public boolean isSuccess(BaseResultJson result) {
				List<SearchSingerTextInfo> infos = result.getListBody(SearchSingerTextInfo.class);
				// A body that yields no list counts as a failed result.
				if (infos == null) {
					return false;
				}
				for (SearchSingerTextInfo info : infos) {
					found.add(new SearchSingerTextItem(activity, info, new TextSearchSongCategory(), null));
				}
				return true;
			}

			@Override
			public void onResult(BaseResultJson result, boolean isSuccess, Object userData) {
				if (isSuccess) {
					// Clear and then add replaces the previous search's rows; an empty result
					// leaves the list empty. notifyDataSetChanged makes the ListView redraw from
					// the refilled list.
					songs.clear();
					songs.addAll(found);
					adapter.notifyDataSetChanged();
				}
			}
		});
	}

	@Override
	public String getPageName() {
		return "搜索歌曲";
	}
}
