/*
 * Lists PK challenge records beneath a header that shows full-win, win and loss counts.
 * createDataSource builds a PkRecordLoader whose request feeds the list, and fillAdapter later
 * reads that loader's records to fill the header, so the loader must exist before fillAdapter
 * runs. Tapping a row opens PkShakeActivity with the arena number and the room of the side the
 * current user played. retry goes to the song list when a room is bound. Otherwise it opens room
 * entry and waits for a FightRecordBindRoom event on the bus before doing the same.
 */
package com.iflytek.fightsong.record;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iflytek.common.listdisplay.ListViewFragment;
import com.iflytek.fightsong.FightSongListActivity;
import com.iflytek.fightsong.PkShakeActivity;
import com.iflytek.xmmusic.activitys.InputRoomNumberActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.views.HintView;

import java.util.List;

import unnamed.ApiRequest;
import unnamed.ListItemAdapter;
import unnamed.PkChallengeItem;
import unnamed.PkRecordLoader;
import unnamed.RecordHeaderHolder;
import unnamed.UserSession;

public class FightRecordListFragment extends ListViewFragment {

	/**
	 * Set in createDataSource and read without a null check in fillAdapter.
	 */
	private PkRecordLoader recordLoader;
	/**
	 * Built in setupListView. Its rootView becomes the list header, and fillAdapter makes it
	 * visible and fills its three counts only when records are present.
	 */
	private RecordHeaderHolder headerViews;

	@Override
	protected final void setupListView(
			PullToRefreshAdapterViewBase pullToRefreshListView) {
		PullToRefreshListView ptr = (PullToRefreshListView) pullToRefreshListView;

		headerViews = new RecordHeaderHolder();

		ListView lv = ptr.getRefreshableView();
		lv.addHeaderView(headerViews.rootView);

		ptr.setBackgroundColor(Color.TRANSPARENT);
		// Empty ColorDrawables for the divider and the selector, together with a zero divider
		// height, leave no visible separator and no press highlight.
		lv.setDivider(new ColorDrawable());
		lv.setSelector(new ColorDrawable());
		lv.setDividerHeight(0);

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// The fragment stays registered from onAttach until onDetach, so a FightRecordBindRoom
		// posted while room entry is in front can still reach it.
		KtvApplication.getInstance().eventBus.register(this);
	}

	@Override
	public void onDetach() {
		super.onDetach();

		KtvApplication.getInstance().eventBus.unregister(this);
	}

	@Override
	protected final void onItemClick(AdapterView parent, int position,
			ListItemAdapter adapter) {

		// A header added with addHeaderView has null data, so tapping the stats header does
		// nothing. Every other row is cast to PkChallengeItem.
		if (parent.getItemAtPosition(position) != null) {
			PkChallengeItem item = (PkChallengeItem) parent
					.getItemAtPosition(position);
			
			FightSongReocrdStructure structure = item.structure;
			if (structure!=null) 
			{

                String roomCode = "";
                String ktvCode = "";

                // use the room of whichever side the current user was on
                if (UserSession.currentUser.uid == structure.getCreator()
                        .getUserId()) {
                    roomCode = structure.getCreator().getRoomCode();
                    ktvCode = structure.getCreator().getKtvCode();
                } else {
                    roomCode = structure.getChallenger().getRoomCode();
                    ktvCode = structure.getChallenger().getKtvCode();
                }
				// For example, if the current uid equals the creator's id, the creator's room and
				// KTV codes are sent. Any other uid, including one that matches neither side, gets
				// the challenger's codes.
				PkShakeActivity.startWithCodes(activity, structure.getArenaNo(), ktvCode, roomCode);

			}
		}
	}

	@Override
	protected final void onPageChanged(int pageIndex, ListItemAdapter adapter) {

	}

	@Override
	protected final ApiRequest<List<PkChallengeItem>> createDataSource() {

		// Each call replaces the loader that fillAdapter reads, so the header reflects the most
		// recently created request.
		recordLoader = new PkRecordLoader(activity);
		return recordLoader.ensureParams();
	}

	@Override
	protected final void fillAdapter(ListItemAdapter adapter, List newItems,
			boolean contentChanged, BaseResultJson json) {

		// Both the records object and its inner list must be non-null; otherwise the header keeps
		// whatever it showed before.
		if (recordLoader.records != null && recordLoader.records.getRecords() != null) {
			headerViews.rootView.setVisibility(View.VISIBLE);
			headerViews.fullWinCountView.setText(String.valueOf(recordLoader.records.getFullWinCount()));
			headerViews.winCountView.setText(String.valueOf(recordLoader.records.getWinCount()));
			headerViews.lostCountView.setText(String.valueOf(recordLoader.records.getLostCount()));
		}
	}

	@Override
	protected final HintView createHintView(View contentView,
			LayoutInflater inflater) {
		HintView hintView = super.createHintView(contentView, inflater);
		// Relabels the base hint view's refresh button as a call to go and start a song fight.
		hintView.setRefreshBtnText("马上去斗歌");
		return hintView;
	}
	
	@Override
	protected final void retry() {
		// When a room is bound, the fragment goes straight to the song list. Otherwise room entry
		// opens with a FightRecordBindRoom listener, whose posted event arrives in
		// onEventMainThread below.
		if (UserSession.hasRoom()) {
			resetProxy();
		} else {
			InputRoomNumberActivity.start(activity, new FightRecordBindRoom());
		}
	}

	private void resetProxy() {
		// Finishing after the start replaces the record screen with the song list rather than
		// stacking the song list on top of it.
		FightSongListActivity.startDefault(activity);
		activity.finish();
	}

	/**
	 * hasRoom is checked again because the bind callback posts its event whatever isOpen was.
	 */
	public void onEventMainThread(FightRecordBindRoom event) {
		if (UserSession.hasRoom()) {
			resetProxy();
		}
	}

}
