/*
 * Drives a voice song search: tapping the voice button hides it with an animation and starts the
 * recognizer with a VoiceSearchRecognizerListener bound to this fragment. Those listener classes
 * reach the fragment's views and state only through the public static methods. search sends a
 * "searchSong" request and rebuilds songList from the reply. searchState and lastQuery tie the
 * steps together: the first blocks new listening while a search is pending, and the second feeds
 * the hint view's retry.
 */
package com.iflytek.ui.picksong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.reqsong.category.ReqVoiceSearchSingerCategory;
import com.iflytek.speech.SpeechRecognizer;
import com.iflytek.speech.SpeechUser;
import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.R;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.SearchSingerTextInfo;
import com.torbevo.kalaok.views.WindowHintView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppServerClient;
import unnamed.ListItem;
import unnamed.MessageAdapter;
import unnamed.HttpResultCallback;
import unnamed.SearchSingerTextItem;
import unnamed.SignedRequest;
import unnamed.SpeechEndListener;
import unnamed.UserSession;
import unnamed.VoiceButtonAnimationListener;
import unnamed.VoiceSearchRecognizerListener;

/**
 * 语音点歌：按住说出歌名或歌手，识别出的文字作为 "searchSong" 搜索，结果列在下方。
 * 识别和动画的回调通过下面的静态方法操作本页。
 */
public class SelectSongVoiceFragment extends BaseFragment implements View.OnClickListener {

	private static final String APP_ID = "appid=YOUR_APP_ID";

	/**
	 * Created in initContentView and used by onClick and onPause, so neither may run before the
	 * view has been set up.
	 */
	private SpeechRecognizer recognizer;
	private View voiceButton;
	private View volumeView;
	private TextView queryText;
	private ListView listView;
	private WindowHintView hintView;
	private Animation showAnimation;
	private Animation hideAnimation;

	private ArrayList<ListItem> songList = new ArrayList<ListItem>();
	private MessageAdapter adapter;
	private String lastQuery;
	/** 1 搜索中，0 空闲 */
	private int searchState;

	/**
	 * Each static accessor below takes the fragment explicitly and touches view fields that exist
	 * only after initContentView.
	 */
	public static void setVoiceButtonVisibility(SelectSongVoiceFragment fragment, int visibility) {
		fragment.voiceButton.setVisibility(visibility);
	}

	public static void setVolumeVisibility(SelectSongVoiceFragment fragment, int visibility) {
		fragment.volumeView.setVisibility(visibility);
	}

	public static View getVolumeView(SelectSongVoiceFragment fragment) {
		return fragment.volumeView;
	}

	public static TextView getQueryText(SelectSongVoiceFragment fragment) {
		return fragment.queryText;
	}

	public static Animation getShowAnimation(SelectSongVoiceFragment fragment) {
		return fragment.showAnimation;
	}

	public static Animation getHideAnimation(SelectSongVoiceFragment fragment) {
		return fragment.hideAnimation;
	}

	public static String getLastQuery(SelectSongVoiceFragment fragment) {
		return fragment.lastQuery;
	}

	public static void setSearchState(SelectSongVoiceFragment fragment, int state) {
		fragment.searchState = state;
	}

	/**
	 * 识别失败：收起音量，重新显示说话按钮
	 */
	public static void onRecognizeError(SelectSongVoiceFragment fragment) {
		// Hiding the volume and replaying the show animation returns the page to its idle look;
		// searchState is left unchanged.
		fragment.volumeView.setVisibility(View.GONE);
		fragment.voiceButton.startAnimation(fragment.showAnimation);
	}

	/**
	 * 按文字搜歌，结果替换当前列表
	 */
	public static void search(final SelectSongVoiceFragment fragment, String text) {
		// lastQuery is stored before sending so the same text can be retried, and searchState 1
		// blocks new listening until the reply arrives.
		fragment.lastQuery = text;
		fragment.searchState = 1;
		fragment.hintView.setVisibility(View.GONE);
		SignedRequest request = new SignedRequest("searchSong");
		// Room codes are sent only while a room is current; without one, the request carries just
		// page and text.
		if (UserSession.currentRoom != null) {
			request.putString("ktvCode", UserSession.currentRoom.ktvCode);
			request.putString("roomCode", UserSession.currentRoom.roomCode);
		}
		request.putString("page", "1");
		request.putString("text", text);
		AppServerClient.send(request, new HttpResultCallback() {
			@Override
			public boolean isCancelled() {
				// Reports the fragment's detached flag as cancellation, so a reply that arrives
				// after the page is gone is treated as cancelled.
				return fragment.detached;
			}

			@Override
			public boolean isSuccess(BaseResultJson result) {
				// Only code 100 counts as success; a null result counts as failure.
				return result != null && result.code == 100;
			}

			@Override
			public void onResult(BaseResultJson result, boolean isSuccess, Object userData) {
				// Runs for success and failure alike: the state returns to idle and the old rows
				// are cleared first, so a failed search leaves an empty list.
				fragment.searchState = 0;
				fragment.songList.clear();
				if (isSuccess) {
					// A successful reply without a list body also leaves the list empty.
					List<SearchSingerTextInfo> infos = result.getListBody(SearchSingerTextInfo.class);
					if (infos != null) {
						for (SearchSingerTextInfo info : infos) {
							fragment.songList.add(new SearchSingerTextItem(fragment.activity, info,
									new ReqVoiceSearchSingerCategory(), null));
						}
					}
				}
				fragment.adapter.notifyDataSetChanged();
				// The hint view is given the code and the row count, which is 0 after a failure or
				// an empty reply.
				fragment.hintView.showState(SelectSongVoiceFragment.class, 1, 0, result.code, fragment.songList.size());
			}
		});
	}

	@Override
	public int getLayoutId() {
		return R.layout.voice_song;
	}

	@Override
	public void initContentView(View contentView, LayoutInflater inflater) {
		voiceButton = contentView.findViewById(R.id.voice_button);
		volumeView = contentView.findViewById(R.id.volume);
		queryText = (TextView) contentView.findViewById(R.id.query_text);
		listView = (ListView) contentView.findViewById(R.id.voice_song_list);
		hintView = (WindowHintView) contentView.findViewById(R.id.hintView);

		adapter = new MessageAdapter(songList);
		listView.setAdapter(adapter);
		showAnimation = AnimationUtils.loadAnimation(activity, R.anim.voice_slide_in);
		hideAnimation = AnimationUtils.loadAnimation(activity, R.anim.voice_slide_out);
		// Each animation gets its own VoiceButtonAnimationListener bound to this fragment.
		showAnimation.setAnimationListener(new VoiceButtonAnimationListener(this));
		hideAnimation.setAnimationListener(new VoiceButtonAnimationListener(this));

		// Logs in to the speech service only when not yet logged in; the recognizer is created
		// right after either way, without waiting for the login to finish.
		if (SpeechUser.getUser().getLoginState() == SpeechUser.Login_State.Unlogin) {
			SpeechUser.getUser().login(activity, null, null, APP_ID, new SpeechEndListener(this));
		}
		recognizer = SpeechRecognizer.createRecognizer(activity, APP_ID);

		voiceButton.setOnClickListener(this);
		hintView.setRetryListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == voiceButton) {
			// A search still on its way is finished first.
			if (searchState == 1) {
				return;
			}
			voiceButton.startAnimation(hideAnimation);
			// Listening starts with the "sms" setting and a listener bound to this fragment.
			recognizer.startListening(new VoiceSearchRecognizerListener(this), "sms", null, null);
		} else if (v == hintView.retryView && lastQuery != null) {
			search(this, lastQuery);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cancelling on pause stops any recognition in progress, and the views are reset so the
		// page resumes with the button visible even if an animation had hidden it.
		recognizer.cancel();
		volumeView.setVisibility(View.GONE);
		voiceButton.setVisibility(View.VISIBLE);
	}

	@Override
	public String getPageName() {
		return "语音点歌";
	}
}
