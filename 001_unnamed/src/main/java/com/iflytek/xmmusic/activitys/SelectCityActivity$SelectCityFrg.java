/*
 * Shows cities in a three-column pull-to-refresh grid. The GridViewFragment base loads them from
 * the request built in createDataSource and passes the results to fillAdapter. Tapping a city
 * opens NewMainActivity for that city and finishes the host SelectCityActivity. The fragment holds
 * that host in activity, which is set either by the constructor or by onAttach.
 */
package com.iflytek.xmmusic.activitys;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.iflytek.common.listdisplay.GridViewFragment;
import com.iflytek.xmmusic.ui.main.NewMainActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

import unnamed.AppUtils;
import unnamed.ListItemAdapter;
import unnamed.CityItem;
import unnamed.CityListProvider;
import unnamed.KtvHelper;
import unnamed.ApiRequest;

public class SelectCityActivity$SelectCityFrg extends GridViewFragment
{
    /**
     * No-arg form used when the framework re-creates the fragment; activity is then filled in by
     * onAttach.
     */
    public SelectCityActivity$SelectCityFrg()
    {
        super();
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        this.activity = (SelectCityActivity) activity;
    }

    public SelectCityActivity$SelectCityFrg(SelectCityActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    protected final String getPageName()
    {
        return "城市选择页面";
    }

    @Override
    protected final ApiRequest<List<CityItem>> createDataSource()
    {
        ApiRequest<List<CityItem>> req = AppUtils.resolveCall(new CityListProvider());
        return req;
    }

    @Override
    protected final void fillAdapter(ListItemAdapter adapter, List datas, boolean isHardCache, BaseResultJson extraData)
    {
        // Allows pulling from the top only, so the grid offers no pull-up paging.
        this.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    protected final void onItemClick(AdapterView parent, int position, ListItemAdapter adapter)
    {
        // The adapter item at the tapped position is taken to be a CityItem; item.city is passed
        // on to the main screen.
        CityItem item = (CityItem) adapter.getTypedItem(position);
        NewMainActivity.start(this.activity, item.city);
        this.activity.finish();
    }

    @Override
    protected final void onPageChanged(int pageNo, ListItemAdapter adapter)
    {
    }

    @Override
    protected final void setupListView(PullToRefreshAdapterViewBase gridView)
    {
        PullToRefreshGridView ptrGridView = ((PullToRefreshGridView) gridView);
        // MATCH_PARENT in both directions, with 15dp margins left and right.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.setMargins(KtvHelper.dpToPx(this.activity, 15.0F), 0, KtvHelper.dpToPx(this.activity, 15.0F), 0);
        ptrGridView.setLayoutParams(lp);
        GridView gv = ptrGridView.getRefreshableView();
        gv.setNumColumns(3);
        // A transparent colour drawable as the selector hides the pressed-item highlight.
        gv.setSelector(new ColorDrawable(0));
        // Gaps between cells are 14dp across and 13dp down, converted to pixels for the activity's
        // density.
        gv.setHorizontalSpacing(KtvHelper.dpToPx(this.activity, 14.0F));
        gv.setVerticalSpacing(KtvHelper.dpToPx(this.activity, 13.0F));
    }

    private SelectCityActivity activity;
}
