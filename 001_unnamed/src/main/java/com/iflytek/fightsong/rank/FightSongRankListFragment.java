/*
 * Shows the fight-song ranking as a pull-to-refresh list, loaded by a request from
 * PkRankingRequestFactory. setupListView styles the list and registers the fragment on the
 * application event bus, and onDestroy unregisters it. While it is registered, a
 * FightSongRankEntity event opens the user center of that entity's user, unless that user is the
 * current session user. Clicks, page changes and fillAdapter are left empty.
 */
package com.iflytek.fightsong.rank;

import android.graphics.drawable.ColorDrawable;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iflytek.common.listdisplay.ListViewFragment;
import com.iflytek.usr.ui.TaUserCenterActivity;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

import unnamed.ApiRequest;
import unnamed.ListItemAdapter;
import unnamed.PkRankItem;
import unnamed.PkRankingRequestFactory;
import unnamed.UserSession;

public class FightSongRankListFragment extends ListViewFragment {
	
	@Override
	protected final void setupListView(PullToRefreshAdapterViewBase pullToRefreshListView)
	{
		PullToRefreshListView lv=(PullToRefreshListView)pullToRefreshListView;
		// Takes the divider colour from the list_divider resource.
		lv.getRefreshableView().setDivider(new ColorDrawable(lv.getResources().getColor(R.color.list_divider)));
		// A zero height, set after the divider drawable, keeps rows flush.
		lv.getRefreshableView().setDividerHeight(0);
		// This registration pairs with the unregister in onDestroy, so no events reach the
		// fragment once it is destroyed.
		KtvApplication.getInstance().eventBus.register(this);
	}

	@Override
	protected final String getPageName() {
		return "斗歌排行榜";
	}

	@Override
	protected final void onItemClick(AdapterView parent, int position, ListItemAdapter adapter) 
	{
	}

	@Override
	protected final void onPageChanged(int pageIndex, ListItemAdapter adapter) {

	}
	
	@Override
	protected final ApiRequest<List<PkRankItem>> createDataSource() {
		// Unlike the record list, this factory takes no adapter; ensureParams supplies the request
		// that feeds the list.
		return new PkRankingRequestFactory().ensureParams();
	}
	
	@Override
	protected final void fillAdapter(ListItemAdapter adapter,List newItems, boolean contentChanged,BaseResultJson json) {}

	public void onEventMainThread(FightSongRankEntity event) {
		
        // If the event's user id matches the current session uid, no activity is started.
        if(event.getUserId() != UserSession.currentUser.uid){
        	TaUserCenterActivity.start(activity, event.getUserId());
        }
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistering after super.onDestroy keeps the fragment on the bus until its teardown is
		// finished.
		KtvApplication.getInstance().eventBus.unregister(this);
	}

}
