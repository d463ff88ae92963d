/*
 * Runs the song-selection home screen: a search box handled by XMSelectSongPresenter, a row of
 * entry buttons and a KTV room card. Most buttons replace the content of the parent
 * ContainerFragment with a specific song-picking fragment, while the room button, help icon, KTV
 * name and MV button act through the activity instead. Whether the room card or the room button is
 * shown follows UserSession.hasRoom and is re-checked on every resume and through the static
 * updateKtvInfo hook.
 */
package com.iflytek.ui.fragment.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.custommv.ui.MVActivity;
import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.ui.fragment.BaseMainTitleFragment;
import com.iflytek.ui.picksong.PicSongTopicFragment;
import com.iflytek.ui.picksong.SelectSongScoreFragment;
import com.iflytek.ui.picksong.SelectSongVoiceFragment;
import com.iflytek.ui.picksong.SingerSelectSongFragment;
import com.iflytek.ui.picksong.SongFavoriteFragment;
import com.iflytek.ui.picksong.SongHistoryFragment;
import com.iflytek.xmmusic.activitys.KtvDetailActivity;
import com.torbevo.kalaok.utils.Const;

import unnamed.DateUtils;
import unnamed.FaceUtils;
import unnamed.NoticeDialog;
import unnamed.RoomEnterCallback;
import unnamed.RoomEntryHelper;
import unnamed.SelectSongTouchListener;
import unnamed.UserSession;
import unnamed.XMSelectSongPresenter;

public class SelectSongFragment extends BaseMainTitleFragment implements
		View.OnClickListener {

	private View scoreButton, historyButton, favoriteButton, singerButton, topicButton, mvButton;
	private EditText searchInput;
	private View focusView;
	private ImageView voiceButton;

	/**
	 * Only one of these is visible at a time: ktvCard when a room exists, roomButton otherwise.
	 */
	private View ktvCard, roomButton;

	private ImageView helpButton;
	private TextView ktvNameView;

	private XMSelectSongPresenter searchController;

	public static boolean isFinished(SelectSongFragment fragment) {
		return fragment.detached;
	}

	public static void updateKtvInfo(SelectSongFragment fragment) {
		fragment.refreshKtvInfo();
	}

	@Override
	public final int getLayoutId() {
		return R.layout.select_song_fragment_layout;
	}

	@Override
	public final void initContentView(View root, LayoutInflater inflater) {
		searchInput = (EditText) root.findViewById(R.id.searchEdit);
		mvButton = root.findViewById(R.id.mymv);
		singerButton = root.findViewById(R.id.gradeView);
		historyButton = root.findViewById(R.id.oldView);
		favoriteButton = root.findViewById(R.id.collectView);
		scoreButton = root.findViewById(R.id.scoredSongView);
		topicButton = root.findViewById(R.id.topicView);
		focusView = root.findViewById(R.id.headView);
		voiceButton = (ImageView) root.findViewById(R.id.voiceSearchICon);
		ktvCard = root.findViewById(R.id.bind_view);
		roomButton = root.findViewById(R.id.not_bind_view);
		helpButton = (ImageView) root.findViewById(R.id.twocode_img);
		ktvNameView = (TextView) root.findViewById(R.id.ktv_name);

		// The presenter binds to the same root view and is refreshed again on every onResume.
		searchController = new XMSelectSongPresenter(this);
		searchController.bind(root);

		// Runs before the help icon can be tapped, and that click reads DateUtils.isValid.
		DateUtils.refresh();
		String dir = Const.cachePicDir;

		historyButton.setOnClickListener(this);
		favoriteButton.setOnClickListener(this);
		mvButton.setOnClickListener(this);
		singerButton.setOnClickListener(this);
		voiceButton.setOnClickListener(this);
		scoreButton.setOnClickListener(this);
		topicButton.setOnClickListener(this);

		roomButton.setOnClickListener(this);
		helpButton.setOnClickListener(this);
		ktvNameView.setOnClickListener(this);

		// Touches on the search box go to SelectSongTouchListener rather than to onClick; ktvCard
		// itself gets no listener, only the name view inside it.
		searchInput.setOnTouchListener(new SelectSongTouchListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Focus settings on the header view are reapplied on every resume, before the room state
		// and the search presenter refresh.
		focusView.setFocusableInTouchMode(true);
		focusView.setFocusable(true);
		refreshKtvInfo();
		searchController.refresh();
	}

	/**
	 * Toggles the pair so exactly one is visible; when a room exists, its ktvName fills the name
	 * view.
	 */
	private void refreshKtvInfo() {
		// 有房间时显示ktv信息
		if (UserSession.hasRoom()) {
			roomButton.setVisibility(View.GONE);
			ktvCard.setVisibility(View.VISIBLE);
			ktvNameView.setText(UserSession.currentRoom.ktvName);
		} else {
			ktvCard.setVisibility(View.GONE);
			roomButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		// Views are matched by identity. Favorites and history open only after
		// checkLoginOrRedirect passes, while the other song pages open for anyone. Every page swap
		// casts the parent fragment to ContainerFragment.
		if (v == favoriteButton) {
			if (FaceUtils.checkLoginOrRedirect(activity)) {
				((ContainerFragment) getParentFragment())
						.setContentFragment(new SongFavoriteFragment());
			}
		} else if (v == historyButton) {
			if (FaceUtils.checkLoginOrRedirect(activity)) {
				((ContainerFragment) getParentFragment())
						.setContentFragment(new SongHistoryFragment());
			}
		} else if (v == singerButton) {
			((ContainerFragment) getParentFragment())
					.setContentFragment(new SingerSelectSongFragment());
		} else if(v == voiceButton) {
			((ContainerFragment) getParentFragment())
				.setContentFragment(new SelectSongVoiceFragment());
		} else if(v == scoreButton) {
			((ContainerFragment) getParentFragment())
					.setContentFragment(new SelectSongScoreFragment());
		} else if(v == topicButton) {
			((ContainerFragment) getParentFragment())
					.setContentFragment(new PicSongTopicFragment());
		} else if(v == roomButton) {
			// Room entry needs a HomeFragmentActivity host; on any other host the tap does
			// nothing.
			if (activity instanceof HomeFragmentActivity) {
				RoomEntryHelper rfh = new RoomEntryHelper(
						(HomeFragmentActivity) activity);
				rfh.enterOrCreateRoom(new RoomEnterCallback(this));
			}
		} else if (v == helpButton) {
			// The notice dialog appears only when DateUtils reports the date as not valid;
			// otherwise the tap has no effect.
			if (!DateUtils.isValid()) {
				new NoticeDialog(activity).show();
			}
		} else if (v == ktvNameView) {
			// Reachable only while the KTV card is visible, which refreshKtvInfo ties to
			// UserSession.hasRoom, so currentRoom is expected to be set here.
			KtvDetailActivity.startById(activity, UserSession.currentRoom.ktvid, "");
		} else if(v == mvButton) {
			MVActivity.start((Context) activity);
		}
	}

	@Override
	protected final String getTitleText() {
		return getString(R.string.app_label);
	}

	@Override
	protected final String getPageName() {
		return "点歌界面";
	}
}
