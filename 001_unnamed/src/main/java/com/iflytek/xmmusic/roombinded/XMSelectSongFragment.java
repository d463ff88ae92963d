/*
 * Home screen of song picking, shown as the content part of a container fragment. initContentView
 * binds the views, hands the root to an XMSelectSongPresenter and routes every button to onClick.
 * onResume then re-applies the bound-room header and asks the presenter to refresh. onClick swaps
 * the parent ContainerFragment's content for a sub-screen, opens an activity or starts room entry.
 * Other classes can redraw the room header through the static refreshFragment.
 */
package com.iflytek.xmmusic.roombinded;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.custommv.ui.MVActivity;
import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.ui.fragment.BaseTitleFragment;
import com.iflytek.ui.fragment.menu.ContainerFragment;
import com.iflytek.ui.picksong.PicSongTopicFragment;
import com.iflytek.ui.picksong.SelectSongScoreFragment;
import com.iflytek.ui.picksong.SelectSongVoiceFragment;
import com.iflytek.ui.picksong.SingerSelectSongFragment;
import com.iflytek.ui.picksong.SongFavoriteFragment;
import com.iflytek.ui.picksong.SongHistoryFragment;
import com.iflytek.xmmusic.activitys.KtvDetailActivity;
import com.torbevo.kalaok.R;
import com.torbevo.kalaok.utils.Const;

import unnamed.DateUtils;
import unnamed.FaceUtils;
import unnamed.NoticeDialog;
import unnamed.RoomEntryHelper;
import unnamed.SelectSongCallback;
import unnamed.SelectSongTouchListener;
import unnamed.UserSession;
import unnamed.XMSelectSongPresenter;

/**
 * @ClassName: XMSelectSongFragment
 * @Description: 点歌首页是容器Fragment的内容部分
 */
public class XMSelectSongFragment extends BaseTitleFragment implements
		View.OnClickListener {
	/**
	 * Search box; touches on it go to a SelectSongTouchListener rather than a click listener.
	 */
	private EditText mSearchEdit;
	private View historyButton;
	private View favoriteButton;
	private View mvButton;
	private View singerButton;
	private View topicButton;
	private View scoreButton;
	/**
	 * Entry for entering or creating a KTV room; it reacts only when the host is a
	 * HomeFragmentActivity.
	 */
	private View ktvSwitchView;
	/**
	 * Shows the bound room's KTV name, and a tap on it opens that KTV's detail page.
	 */
	private TextView ktvNameView;
	/**
	 * Header holding the room switch entry and the KTV name; it is visible only while a room is
	 * bound.
	 */
	private View ktvContainer;
	private ImageView voiceButton;
	private ImageView roomButton;
	/**
	 * Created in initContentView, so onResume needs the view set up first.
	 */
	private XMSelectSongPresenter presenter;
	/**
	 * Search bar container, made focusable on every resume.
	 */
	private View rootView;

	@Override
	public final int getLayoutId() {
		return R.layout.select_song_home_content;
	}

	@Override
	public final void initContentView(final View contentView, LayoutInflater inflater) {
		// Every lookup must finish before the listeners are attached below, because onClick tells
		// the sender apart by comparing it with these fields.
		mSearchEdit = (EditText) contentView.findViewById(R.id.edit_search_content);
		mvButton = contentView.findViewById(R.id.id_button_mv);
		singerButton = contentView.findViewById(R.id.id_button_singer);
		rootView = contentView.findViewById(R.id.rl_search_bar);
		historyButton = contentView.findViewById(R.id.id_button_history);
		favoriteButton = contentView.findViewById(R.id.id_button_favorite);
		scoreButton = contentView.findViewById(R.id.pick_area_iv_score);
		topicButton = contentView.findViewById(R.id.id_button_topic);
		voiceButton = (ImageView) contentView.findViewById(R.id.id_select_song_header_btn_voice_choose);
		ktvContainer = contentView.findViewById(R.id.id_select_song_header_rl_ktv);
		ktvSwitchView = contentView
				.findViewById(R.id.id_select_song_header_sv_ktv);
		roomButton = (ImageView) contentView
				.findViewById(R.id.pick_area_iv_room);
		ktvNameView = (TextView) contentView
				.findViewById(R.id.id_select_song_header_tv_ktv_name);
		
		// The presenter gets the whole content view to bind its own parts; onResume later calls
		// its refresh.
		presenter = new XMSelectSongPresenter(this);
		presenter.bindView(contentView);
		
		DateUtils.update();
		String cacheDir = Const.cachePicDir;

		historyButton.setOnClickListener(this);
		favoriteButton.setOnClickListener(this);
		mvButton.setOnClickListener(this);
		singerButton.setOnClickListener(this);
		voiceButton.setOnClickListener(this);
		scoreButton.setOnClickListener(this);
		topicButton.setOnClickListener(this);
		ktvSwitchView.setOnClickListener(this);
		roomButton.setOnClickListener(this);
		ktvNameView.setOnClickListener(this);
		mSearchEdit.setOnTouchListener(new SelectSongTouchListener(this));
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Lets the search bar container itself take focus in touch mode.
		rootView.setFocusableInTouchMode(true);
		rootView.setFocusable(true);
		refreshKtvView();
		presenter.refresh();
	}

	
	/**
	 * With a bound room, the switch entry is hidden and the label shows the room's KTV name.
	 * Without one, the whole KTV header is hidden. The header is shown again once a room is bound.
	 */
	private void refreshKtvView() {
		if(UserSession.hasRoom()){
			ktvContainer.setVisibility(View.VISIBLE);
			ktvSwitchView.setVisibility(View.GONE);
			ktvNameView.setText(UserSession.currentRoom.ktvName);
		}else{
			ktvContainer.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == favoriteButton) {
			// Favorites and history need a logged-in user; the check may redirect instead, and
			// then nothing is opened here.
			if (FaceUtils.checkLoginOrRedirect(activity)) {
				// The parent must be a ContainerFragment, or the cast throws.
				ContainerFragment parent = (ContainerFragment) getParentFragment();
				parent.setContentFragment(new SongFavoriteFragment());
			}
		} else if (v == historyButton) {
			if (FaceUtils.checkLoginOrRedirect(activity)) {
				ContainerFragment parent = (ContainerFragment) getParentFragment();
				parent.setContentFragment(new SongHistoryFragment());
			}
		} else if (v == singerButton) {
			ContainerFragment parent = (ContainerFragment) getParentFragment();
			parent.setContentFragment(new SingerSelectSongFragment());
		} else if (v == voiceButton) {
			ContainerFragment parent = (ContainerFragment) getParentFragment();
			parent.setContentFragment(new SelectSongVoiceFragment());
		} else if (v == scoreButton) {
			ContainerFragment parent = (ContainerFragment) getParentFragment();
			parent.setContentFragment(new SelectSongScoreFragment());
		} else if (v == topicButton) {
			ContainerFragment parent = (ContainerFragment) getParentFragment();
			parent.setContentFragment(new PicSongTopicFragment());
		} else if (v == ktvSwitchView) { // 点击KTV列表按钮事件
			// Room entry needs the home activity; any other host ignores the tap.
			if (activity instanceof HomeFragmentActivity) {
				RoomEntryHelper helper = new RoomEntryHelper((HomeFragmentActivity) activity);
				helper.enterOrCreateRoom(new SelectSongCallback(this));
			}	
		} else if(v == roomButton) {
			// The notice dialog appears only while DateUtils is not ready; otherwise the tap has
			// no effect.
			if(!DateUtils.isReady()) {
				new NoticeDialog(activity).show();
			}
		} else if(v == ktvNameView) {
			//跳转到ktv详情页
			KtvDetailActivity.startById(activity, UserSession.currentRoom.ktvid, "");
		} else if(v == mvButton) {
			MVActivity.start((Context) activity);
		}else if (v == leftButton) {
			// leftButton comes from the base title fragment; initLeftButton gives it the back icon
			// and this listener.
			activity.finish();
		}
	}

	

	/**
	 * Returns the instance's detached flag as it stands.
	 */
	public static boolean hasLoaded(XMSelectSongFragment instance) {
		return instance.detached;
	}

	@Override
	protected final String getTitleText() {
		return getString(R.string.title_select);
	}

	@Override
	protected final String getPageName() {
		return "点歌界面";
	}

	@Override
	protected final void initLeftButton() {
		// Registering this fragment as the listener is what makes the back branch of onClick
		// reachable.
		leftButton.setImageResource(R.drawable.public_head_back_selector);
		leftButton.setOnClickListener(this);
	}

	@Override
	protected final void initRightButton() {
		rightButton.setVisibility(View.GONE);
	}

	/**
	 * Static entry point for other classes to redraw the room header.
	 */
	public static void refreshFragment(XMSelectSongFragment selectSongFragment) {
		selectSongFragment.refreshKtvView();
	}

}
