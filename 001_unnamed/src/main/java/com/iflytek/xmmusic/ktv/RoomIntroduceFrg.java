/*
 * Shows a pull-to-refresh list of a venue's rooms. The venue info arrives in the fragment
 * arguments, and its code feeds the room request built in createDataSource. On each result the
 * refresh mode is switched so that pulling is offered only while the list is empty.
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
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.activitys.R;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.NearbyKtvInfo;

import java.util.List;

import unnamed.ApiRequest;
import unnamed.AppUtils;
import unnamed.ListItemAdapter;
import unnamed.RoomListForOrderRequest;

public class RoomIntroduceFrg extends ListViewFragment {

	private NearbyKtvInfo ktvInfo;
	@Override
	protected final void setupListView(PullToRefreshAdapterViewBase pulltorefreshlistview) {
		PullToRefreshListView view = (PullToRefreshListView) pulltorefreshlistview;
		//设置背景颜色
		int bgColor = KtvApplication.getInstance().getResources().getColor(R.color.common_background_color_2);
		// The same background color goes on the pull-to-refresh wrapper and on the inner list so
		// no seam shows between them. The zero divider and the colorless selector remove row
		// separators and press highlighting.
		view.setBackgroundDrawable(new ColorDrawable(bgColor));
		ListView listView = view.getRefreshableView();
		listView.setBackgroundDrawable(new ColorDrawable(bgColor));
		listView.setDividerHeight(0);
		listView.setSelector(new ColorDrawable());
	}

	@Override
	protected final void onItemClick(AdapterView parent,
			int position, ListItemAdapter baselistadapter) {
		
	}

	@Override
	protected final void fillAdapter(ListItemAdapter baselistadapter,
			List list, boolean isFirstResult, BaseResultJson result) {
		//如果获取到了包厢列表则禁用下拉刷新功能,否则启用.
		if (list != null && list.size() > 0) {
			setRefreshMode(Mode.DISABLED);
		} else {
			// A null or empty result keeps pull-from-start enabled so the user can retry the load.
			setRefreshMode(Mode.PULL_FROM_START);
		}
	}

	@Override
    public final void initContentView(View view, LayoutInflater layoutinflater) {
    	// ktvInfo is read before the super call so that it is set by the time createDataSource
    	// dereferences ktvCode. If the argument is missing, ktvInfo stays null and that
    	// dereference throws.
    	ktvInfo = (NearbyKtvInfo) getArguments().getSerializable("nearByKtvInfo");
    	super.initContentView(view, layoutinflater);
    }
	
	@Override
	protected final ApiRequest<List<RoomPhotoStyleItem>> createDataSource() {
		return AppUtils.resolveCall(new RoomListForOrderRequest(ktvInfo.ktvCode, activity));
	}

	@Override
	protected final void onPageChanged(int pagenum, ListItemAdapter adapter) {

	}

}
