/*
 * Reads the singer, evaluation flag, song category and photo URL from the arguments and shows the
 * name and photo. When a singer is given, it sends one "searchSong" request for the first page
 * with the singer as the text. The callback builds SearchSingerTextItem rows in isSuccess, each
 * tied to the category from the arguments, and onResult appends them to the list behind the
 * MessageAdapter.
 */
package com.iflytek.ui.picksong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.R;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.SearchSingerTextInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppServerClient;
import unnamed.ImageLoaderHelper;
import unnamed.ListItem;
import unnamed.MessageAdapter;
import unnamed.HttpResultCallback;
import unnamed.SearchSingerTextItem;
import unnamed.SignedRequest;
import unnamed.SongCategory;
import unnamed.UserSession;

/**
 * 某个歌手的歌曲（参数见 SongListBySingerActivity）: the singer's songs found by a song search on
 * the singer's name; a row's button orders the song under the host's song category.
 */
public class SongListBySingerFragment extends BaseFragment {

	private String singer;
	private String canEvaluating;
	/**
	 * Passed to every row, so the order buttons use the category the caller sent; it is null when
	 * the arguments hold none.
	 */
	private SongCategory songCategory;
	private ArrayList<ListItem> songs = new ArrayList<ListItem>();
	private MessageAdapter adapter;

	@Override
	public int getLayoutId() {
		return R.layout.song_list_singer;
	}

	@Override
	public void initContentView(View contentView, LayoutInflater inflater) {
		// Started without extras (SongListBySingerActivity allows it) the page names no singer and
		// asks for nothing.
		Bundle args = getArguments() != null ? getArguments() : new Bundle();
		singer = args.getString("singer");
		canEvaluating = args.getString("canEvaluating");
		// The cast throws ClassCastException if the stored value is not a SongCategory.
		songCategory = (SongCategory) args.getSerializable("songCategory");

		((TextView) contentView.findViewById(R.id.song_list_singer_name)).setText(singer);
		ImageLoaderHelper.getInstance().displayImage(args.getString("photoUrl"),
				(ImageView) contentView.findViewById(R.id.song_list_singer_photo), R.drawable.personal_default_avatar);
		adapter = new MessageAdapter(songs);
		((ListView) contentView.findViewById(R.id.song_list_singer_list)).setAdapter(adapter);
		if (singer != null) {
			loadSongs();
		}
	}

	private void loadSongs() {
		SignedRequest request = new SignedRequest("searchSong");
		// Room codes are added only when UserSession.hasRoom() reports a current room.
		if (UserSession.hasRoom()) {
			request.putString("ktvCode", UserSession.currentRoom.ktvCode);
			request.putString("roomCode", UserSession.currentRoom.roomCode);
		}
		// canEvaluating is forwarded only when the caller set it.
		if (canEvaluating != null) {
			request.putString("canEvaluating", canEvaluating);
		}
		// Only page 1 is requested; no further pages are loaded.
		request.putInt("page", 1);
		request.putString("text", singer);
		AppServerClient.send(request, new HttpResultCallback() {
			// Filled in isSuccess and read in onResult; it starts empty, so when isSuccess returns
			// false before adding rows, nothing is appended.
			private List<SearchSingerTextItem> found = new ArrayList<SearchSingerTextItem>();

			@Override
			public boolean isCancelled() {
				return detached;
			}

			@Override
			public boolean isSuccess(BaseResultJson result) {
				List<SearchSingerTextInfo> infos = result.getListBody(SearchSingerTextInfo.class);
				// A missing or empty list counts as failure, which leaves found empty.
				if (infos == null || infos.size() == 0) {
					return false;
				}
				for (SearchSingerTextInfo info : infos) {
					found.add(new SearchSingerTextItem(activity, info, songCategory, null));
				}
				return true;
			}

			@Override
			public void onResult(BaseResultJson result, boolean isSuccess, Object userData) {
				// Appends to the rows already in songs rather than replacing them.
				songs.addAll(found);
				adapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	public String getPageName() {
		return "歌手的歌";
	}
}
