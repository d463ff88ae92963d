/*
 * Menu item that shows either up to three of a user's covers with their song names, or an MV
 * section with action buttons. getView inflates and caches the layout on its first call and
 * redraws the slots from coverData on every call. setCoverData should therefore be called before
 * getView for the slots to show the current data. Clicks on the "more" link open the cover list or
 * the MV screen. Clicks on a slot play that cover in the player for the user's own covers or in
 * the player for another user's covers, chosen by comparing uids.
 */
package com.iflytek.menu.items;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.custommv.ui.MVActivity;
import com.iflytek.mycover.CoverListActivity;
import com.iflytek.mycover.MyCoverData;
import com.iflytek.mycover.playback.MyCoverPlaybackActivity;
import com.iflytek.mycover.playback.OtherCoverPlaybackActivity;
import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.ui.main.MainActivity;
import com.torbevo.kalaok.entitys.UserInfo;

import unnamed.FaceUtils;
import unnamed.MenuItem;
import unnamed.UserSession;

public final class MVCoverListItem implements MenuItem, View.OnClickListener {
	private ECoverType coverType;
	private Activity hostActivity;
	/**
	 * Must be set before a slot is tapped, because playCover reads its uid without a null check.
	 * The "more" link checks it and shows a toast if it is null.
	 */
	public UserInfo user;
	private View rootView;
	private TextView hintView;
	/**
	 * Only the first three entries are ever shown.
	 */
	private MyCoverData[] coverData;
	private TextView ownerLabel;
	private TextView coverListLink;
	private TextView songName1View;
	private Button actionButton1;
	private TextView songName2View;
	private Button actionButton2;
	private TextView songName3View;
	private Button actionButton3;
	private RelativeLayout slot1Layout;
	private RelativeLayout slot2Layout;
	private RelativeLayout slot3Layout;

	/**
	 * In MV mode all slots are hidden and the action buttons are shown. DEFAULT shows the slots
	 * with song names and hides the buttons.
	 */
	public static enum ECoverType {
		MV, DEFAULT;
	}

	public MVCoverListItem(ECoverType coverType, Activity hostActivity) {
		this.coverType = coverType;
		this.hostActivity = hostActivity;
	}

	/**
	 * The MenuItem click hooks do nothing here. All interaction goes through the
	 * View.OnClickListener below.
	 */
	@Override
	public final void onClick(MainActivity activity) {
	}

	@Override
	public final void onClick(BaseFragmentActivity activity) {
	}

	@Override
	public final void onClick(HomeFragmentActivity activity) {
	}

	@Override
	public final View getView() {
		View view = null;
		// The layout is inflated once from the application context with no parent, and the views
		// are cached. Later calls reuse them.
		if (this.rootView == null) {
			view = LayoutInflater.from(KtvApplication.getInstance()).inflate(
					R.layout.menu_mv_cover_list, null);
			this.rootView = view;
			this.hintView = ((TextView) view
					.findViewById(R.id.menu_cover_hint_txt));
			this.ownerLabel = ((TextView) view
					.findViewById(R.id.home_tab_cover_title));
			this.coverListLink = ((TextView) view
					.findViewById(R.id.home_tab_cover_more));
			this.songName1View = ((TextView) view
					.findViewById(R.id.menu_cover_song_title1_txt));
			this.actionButton1 = ((Button) view
					.findViewById(R.id.menu_cover_action1_btn));
			this.songName2View = ((TextView) view
					.findViewById(R.id.menu_cover_song_title2_txt));
			this.actionButton2 = ((Button) view
					.findViewById(R.id.menu_cover_action2_btn));
			this.songName3View = ((TextView) view
					.findViewById(R.id.menu_cover_song_title3_txt));
			this.actionButton3 = ((Button) view
					.findViewById(R.id.menu_cover_action3_btn));
			this.slot1Layout = ((RelativeLayout) view
					.findViewById(R.id.cover_slot1));
			this.slot2Layout = ((RelativeLayout) view
					.findViewById(R.id.cover_slot2));
			this.slot3Layout = ((RelativeLayout) view
					.findViewById(R.id.cover_slot3));
		}
		view = this.rootView;
		if (this.coverType == ECoverType.DEFAULT) {
			// The slot count is the data length capped at 3: null data gives 0, five entries give
			// 3, and two entries give 2.
			int slotCount = this.coverData == null ? 0
					: this.coverData.length > 3 ? 3 : this.coverData.length;
			updateSlots(slotCount);
			this.actionButton1.setVisibility(View.GONE);
			this.actionButton2.setVisibility(View.GONE);
			this.actionButton3.setVisibility(View.GONE);
			this.ownerLabel.setText("Ta的翻唱");
		} else {
			updateSlots(0);
			this.actionButton1.setVisibility(View.VISIBLE);
			this.actionButton2.setVisibility(View.VISIBLE);
			this.actionButton3.setVisibility(View.VISIBLE);
			this.ownerLabel.setText("Ta的MV");
		}
		// Listeners are attached again on every call, which simply replaces the previous ones.
		this.actionButton1.setOnClickListener(this);
		this.actionButton2.setOnClickListener(this);
		this.actionButton3.setOnClickListener(this);
		this.coverListLink.setOnClickListener(this);
		this.slot1Layout.setOnClickListener(this);
		this.slot2Layout.setOnClickListener(this);
		this.slot3Layout.setOnClickListener(this);
		return view;
	}

	/**
	 * If called before the first getView, hintView is still null, so the hint is not shown, but
	 * the data is stored. The hint appears when the data is null or empty.
	 */
	public final void setCoverData(MyCoverData[] data, String hintText) {
		this.coverData = data;
		boolean hasData = data != null && data.length != 0;
		if (!hasData) {
			if (this.hintView != null) {
				this.hintView.setText(hintText);
				this.hintView.setVisibility(View.VISIBLE);
			}
		} else if (this.hintView != null)
			this.hintView.setVisibility(View.GONE);
	}

	/**
	 * Each count shows exactly that many leading slots. Values outside 0 to 3 leave visibility
	 * unchanged, and getView only passes 0 to 3.
	 */
	private void updateSlots(int count) {
		switch (count) {
		case 0:
			this.slot1Layout.setVisibility(View.GONE);
			this.slot2Layout.setVisibility(View.GONE);
			this.slot3Layout.setVisibility(View.GONE);
			break;
		case 1:
			bindSongNames(count);
			this.slot1Layout.setVisibility(View.VISIBLE);
			this.slot2Layout.setVisibility(View.GONE);
			this.slot3Layout.setVisibility(View.GONE);
			break;
		case 2:
			bindSongNames(count);
			this.slot1Layout.setVisibility(View.VISIBLE);
			this.slot2Layout.setVisibility(View.VISIBLE);
			this.slot3Layout.setVisibility(View.GONE);
			break;
		case 3:
			bindSongNames(count);
			this.slot1Layout.setVisibility(View.VISIBLE);
			this.slot2Layout.setVisibility(View.VISIBLE);
			this.slot3Layout.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	/**
	 * Fills the first slotCount song names. It writes nothing unless the item is in DEFAULT mode
	 * and has data.
	 */
	private void bindSongNames(int slotCount) {
		switch (slotCount) {
		case 1:
			if (coverType == ECoverType.DEFAULT && coverData != null) {
				this.songName1View.setText(this.coverData[0].getSongName());
			}
			break;
		case 2:
			if (coverType == ECoverType.DEFAULT && coverData != null) {
				this.songName1View.setText(this.coverData[0].getSongName());
				this.songName2View.setText(this.coverData[1].getSongName());
			}
			break;
		case 3:
			if (coverType == ECoverType.DEFAULT && coverData != null) {
				this.songName1View.setText(this.coverData[0].getSongName());
				this.songName2View.setText(this.coverData[1].getSongName());
				this.songName3View.setText(this.coverData[2].getSongName());
			}
			break;
		default:
			// should never be run
			break;
		}
	}

	@Override
	public final void onClick(View view) {
		// Action button taps fall through without any action.
		if (view != actionButton1 && view != actionButton2
				&& view != actionButton3) {
			if (view == this.coverListLink) {
				// DEFAULT opens the user's cover list. MV mode opens MVActivity on tab 1.
				if (this.coverType == ECoverType.DEFAULT) {
					if (this.user != null) {
						CoverListActivity.start(this.hostActivity, this.user);
					} else {
						FaceUtils.showToast("用户数据无效");
					}
				} else {
					MVActivity.startWithTab(this.hostActivity, 1);
				}
			} else if (view == this.slot1Layout) {
				playCover(0);
			} else if (view == this.slot2Layout) {
				playCover(1);
			} else if (view == this.slot3Layout) {
				playCover(2);
			}
		}
	}

	/**
	 * Only DEFAULT mode plays a cover. slotNo is in range because only the first min(3, length)
	 * slots are visible.
	 */
	private void playCover(int slotNo) {
		if (coverType == ECoverType.DEFAULT) {
			// A uid equal to the current user's opens the player for the user's own covers. Any
			// other uid opens the player for another user's covers with that user passed along.
			if (UserSession.currentUser.uid == this.user.uid) {
				MyCoverPlaybackActivity.start(hostActivity,
						coverData[slotNo].getWorkid(),
						coverData[slotNo].getSongName());
			} else {
				OtherCoverPlaybackActivity.start(hostActivity, this.user,
						coverData[slotNo].getWorkid(),
						coverData[slotNo].getSongName());
			}
		}
	}
}
