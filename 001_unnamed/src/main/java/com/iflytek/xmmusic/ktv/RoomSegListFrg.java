/*
 * Lists the time segments of one room on one day. RoomSegTabFrg supplies the day info as an
 * argument, and initContentView reads it. createDataSource builds the items from its segment list,
 * with a click listener bound to this fragment. Pull-to-refresh is offered only while that list
 * comes back empty.
 */
package com.iflytek.xmmusic.ktv;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iflytek.common.listdisplay.ListViewFragment;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.activitys.R;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

import unnamed.ApiRequest;
import unnamed.AppUtils;
import unnamed.ListItemAdapter;
import unnamed.DensityUtils;
import unnamed.ResultSource;
import unnamed.ResultSourceImpl;
import unnamed.RoomOrderFactory;
import unnamed.RoomSegItemView;
import unnamed.SegListClickListener;

public class RoomSegListFrg extends ListViewFragment {

	private RoomDaySegInfo daySegInfo;

	@Override
	protected final void setupListView(PullToRefreshAdapterViewBase pulltorefreshlistview) {
		PullToRefreshListView view = (PullToRefreshListView) pulltorefreshlistview;
		//设置下拉刷新颜色
		int bgColor = KtvApplication.getInstance().getResources().getColor(R.color.common_background_color_2);
		view.setBackgroundDrawable(new ColorDrawable(bgColor));
		ListView listView = view.getRefreshableView();
		listView.setBackgroundDrawable(new ColorDrawable(bgColor));
		// Insets the rows by 15dp on the left and right and 5dp at the top, with no bottom inset.
		// Each dp value is converted to pixels for the screen density.
		listView.setPadding(DensityUtils.dpToPx(activity, 15), DensityUtils.dpToPx(activity, 5), 
				DensityUtils.dpToPx(activity, 15), 0);
		listView.setSelector(new ColorDrawable(bgColor));
		// The divider and the selector share the background color, so the 13dp divider shows as an
		// empty gap between rows and pressing a row shows no highlight.
		listView.setDivider(new ColorDrawable(bgColor));
		listView.setDividerHeight(DensityUtils.dpToPx(activity, 13));
	}

	@Override
	protected final void onItemClick(AdapterView parent,
			int position, ListItemAdapter baselistadapter) {
		
	}

	@Override
    public final void initContentView(View view, LayoutInflater layoutinflater) {
    	// Read before the super call so that daySegInfo is set when createDataSource asks for its
    	// segment list. The key matches the one RoomSegTabFrg writes.
    	daySegInfo = (RoomDaySegInfo) getArguments().getSerializable("roomDaySegKey");
    	super.initContentView(view, layoutinflater);
    }
	
	@Override
	protected final void fillAdapter(ListItemAdapter baselistadapter,
			List list, boolean isFirstResult, BaseResultJson result) {
		//如果获取到了包厢列表则禁用下拉刷新功能,否则启用.
		if (list != null && list.size() > 0) {
			setRefreshMode(Mode.DISABLED);
		} else {
			setRefreshMode(Mode.PULL_FROM_START);
		}
	}
	
	@Override
	protected final ApiRequest<List<RoomSegItemView>> createDataSource() {
		SegListClickListener listener = new SegListClickListener(this);
		// The items come from the segment list already carried in daySegInfo, not from a request
		// keyed by codes. The listener is constructed with this fragment.
		RoomOrderFactory factory = new RoomOrderFactory(daySegInfo.getSegmentLists(), listener);
		return AppUtils.resolveCall(factory);
	}

	@Override
	protected final void onPageChanged(int pagenum, ListItemAdapter adapter) {

	}

	@Override
	protected final ResultSource<List<RoomSegItemView>> createDataProxy() {
		// Each call returns a new ResultSourceImpl, so fragment instances never share a result
		// holder.
		return new ResultSourceImpl<List<RoomSegItemView>>();
	}

	/**
	 * These static accessors let other classes read this fragment's private day info and its host
	 * activity.
	 */
	public static RoomDaySegInfo getDaySegInfo(RoomSegListFrg roomSegListFrg) {
		return roomSegListFrg.daySegInfo;
	}
	
	public static BaseFragmentActivity getHostActivity(RoomSegListFrg roomSegListFrg) {
		return roomSegListFrg.activity;
	}

}
