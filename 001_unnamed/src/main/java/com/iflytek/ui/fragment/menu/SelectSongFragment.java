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

/**
 * Song selection page. Most entries replace the content of the parent ContainerFragment, so the
 * parent must be one or the cast fails.
 */
public class SelectSongFragment extends BaseMainTitleFragment implements
		View.OnClickListener {

	private View scoreButton, historyButton, favoriteButton, singerButton, topicButton, mvButton;
	private EditText searchInput;
	private View focusView;
	private ImageView voiceButton;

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
		return 2130903445;
	}

	@Override
	public final void initContentView(View root, LayoutInflater inflater) {
		searchInput = (EditText) root.findViewById(2131231150);
		mvButton = root.findViewById(2131231807);
		singerButton = root.findViewById(2131231803);
		historyButton = root.findViewById(2131231809);
		favoriteButton = root.findViewById(2131231808);
		scoreButton = root.findViewById(2131231805);
		topicButton = root.findViewById(2131231804);
		focusView = root.findViewById(2131231147);
		voiceButton = (ImageView) root.findViewById(2131231796);
		ktvCard = root.findViewById(2131231798);
		roomButton = root.findViewById(2131231797);
		helpButton = (ImageView) root.findViewById(2131231799);
		ktvNameView = (TextView) root.findViewById(2131231801);

		// The presenter binds to the same root after the views are looked up, and it is refreshed
		// on each resume.
		searchController = new XMSelectSongPresenter(this);
		searchController.bind(root);

		// Refreshed here so that the help button's isValid check has current data.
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

		// The search box reacts through a touch listener, not the click handler below.
		searchInput.setOnTouchListener(new SelectSongTouchListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Focusability is re-applied on every resume, not only when the view is created.
		focusView.setFocusableInTouchMode(true);
		focusView.setFocusable(true);
		refreshKtvInfo();
		searchController.refresh();
	}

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
		if (v == favoriteButton) {
			// Favorites and history switch fragments only when the login check passes.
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
			// Entering or creating a room needs a HomeFragmentActivity host; any other host does
			// nothing.
			if (activity instanceof HomeFragmentActivity) {
				RoomEntryHelper rfh = new RoomEntryHelper(
						(HomeFragmentActivity) activity);
				rfh.enterOrCreateRoom(new RoomEnterCallback(this));
			}
		} else if (v == helpButton) {
			// The notice dialog appears only when isValid is false.
			if (!DateUtils.isValid()) {
				new NoticeDialog(activity).show();
			}
		} else if (v == ktvNameView) {
			// Reads currentRoom, so the current room must be set whenever the name can be tapped.
			KtvDetailActivity.startById(activity, UserSession.currentRoom.ktvid, "");
		} else if(v == mvButton) {
			MVActivity.start((Context) activity);
		}
	}

	@Override
	protected final String getTitleText() {
		return getString(2131099656);
	}

	@Override
	protected final String getPageName() {
		return "点歌界面";
	}
}
