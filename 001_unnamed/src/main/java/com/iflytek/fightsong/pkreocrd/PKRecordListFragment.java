/*
 * Shows PK records as a pull-to-refresh list, fed by a request that PkRecordListFactory builds
 * around this fragment's adapter. The fragment registers on the application event bus in
 * setupListView and unregisters in onDestroy. While it is registered, a PkRecordWrapper event
 * opens the user center of the wrapped user. Item clicks, page changes and fillAdapter are left
 * empty.
 */
package com.iflytek.fightsong.pkreocrd;

import android.graphics.drawable.ColorDrawable;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iflytek.common.listdisplay.ListViewFragment;
import com.iflytek.usr.ui.TaUserCenterActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

import unnamed.ApiRequest;
import unnamed.ListItemAdapter;
import unnamed.PkRecordListFactory;
import unnamed.PkRecordListItem;
import unnamed.PkRecordWrapper;
import unnamed.UserSession;

public class PKRecordListFragment extends ListViewFragment {

	public PKRecordListFragment() {

	}

	@Override
	protected final void setupListView(PullToRefreshAdapterViewBase pullToRefreshListView) {
		ListView lv=((PullToRefreshListView)pullToRefreshListView).getRefreshableView();
		lv.setDivider(new ColorDrawable(android.graphics.Color.TRANSPARENT));
				
		// This pairs with the unregister in onDestroy; without that call the bus would keep
		// delivering events to a destroyed fragment.
		KtvApplication.getInstance().eventBus.register(this);
	}

	@Override
	protected final String getPageName() {
		return "斗歌记录";
	}

	@Override
	protected final void onItemClick(AdapterView parent, int position, ListItemAdapter adapter) {

		
	}

	@Override
	protected final void onPageChanged(int pageIndex, ListItemAdapter adapter) {

	}
	
	@Override
	protected final ApiRequest<List<PkRecordListItem>> createDataSource() {
		// Hands the current adapter to the factory and returns the request from ensureParams as
		// the list's data source.
		return new PkRecordListFactory(this.getAdapter()).ensureParams();
	}
	
	@Override
	protected final void fillAdapter(ListItemAdapter adapter,List newItems, boolean contentChanged,BaseResultJson json) {}

	/**
	 * The MainThread suffix is the event bus's convention for delivery on the UI thread, so
	 * starting an activity here happens on that thread.
	 */
	public void onEventMainThread(PkRecordWrapper event) {
		// only open the user center for other users
		if(event.user.getUserId() != UserSession.currentUser.uid){
			TaUserCenterActivity.start(activity, event.user.getUserId());
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		KtvApplication.getInstance().eventBus.unregister(this);
	}
	
}
