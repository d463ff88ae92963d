package com.iflytek.xmmusic.roomorder;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iflytek.common.listdisplay.ListViewFragment;
import com.iflytek.req.factory.bean.RoomPkgDesBean;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.views.HintView;

import java.util.ArrayList;
import java.util.List;

import unnamed.DataRequest;
import unnamed.DefaultResultParser;
import unnamed.DisplayItem;
import unnamed.FragmentHost;
import unnamed.ItemBean;
import unnamed.RequestWrapper;
import unnamed.ResultParser;
import unnamed.RoomPkgDesSource;

/**
 * Lists the packages passed in through the arguments. Refresh is turned off once they load.
 */
public class RoomPackageDesFrg extends ListViewFragment {
    private List<RoomPkgDesBean> packageList;

    @Override
    protected final void setupRefreshView(PullToRefreshAdapterViewBase pullView) {
        PullToRefreshListView listView = (PullToRefreshListView) pullView;
        // A ColorDrawable with no color is transparent, so this clears the background, divider and
        // selection highlight.
        listView.setBackgroundDrawable(new ColorDrawable());
        ListView inner = listView.getRefreshableView();
        inner.setDivider(new ColorDrawable());
        inner.setDividerHeight(0);
        inner.setSelector(new ColorDrawable());
    }

    /**
     * ArrayList is used because putSerializable needs a Serializable. initView reads it back under
     * the same key.
     */
    public static void showPackageList(FragmentHost fragmentManager,int resid,ArrayList<RoomPkgDesBean> pkgList){
        RoomPackageDesFrg fragment = new RoomPackageDesFrg();
        Bundle args = new Bundle();
        args.putSerializable("pkgListKey", pkgList);
        fragment.setArguments(args);
        fragmentManager.begin().replace(2131166394,fragment).commit();
    }

    @Override
    public final void initView(View target, LayoutInflater inflater) {
        // Set before the base initView because createRequest passes packageList to the source. The
        // arguments come from showPackageList, and a fragment built another way has none.
        packageList = (List) getArguments().getSerializable("pkgListKey");
        super.initView(target, inflater);
    }

    @Override
    protected final void onDataLoaded(List itemBeans, boolean isRefresh, BaseResultJson result) {
        // Switched off after every load, so the list can't be pulled to reload.
        setRefreshMode(PullToRefreshBase.Mode.DISABLED);
    }

    @Override
    protected final void onItemClick(AdapterView adpView, int position, DisplayItem itemBean) {

    }

    @Override
    protected final void onItemAction(int position, DisplayItem itemBean) {

    }

    @Override
    protected final DataRequest<List<ItemBean>> createRequest() {
        return RequestWrapper.wrap(new RoomPkgDesSource(packageList));
    }

    @Override
    protected final ResultParser<List<ItemBean>> createParser() {
        return new DefaultResultParser<List<ItemBean>>();
    }

    @Override
    protected final void setupHintView(HintView hintView) {
        super.setupHintView( hintView);
        // Hidden after the base setup, so the hint never shows over this list.
        hintView.setVisibility(View.GONE);
    }
}
