/*
 * Shows a given list of room-package descriptions in a pull-to-refresh list fragment built on
 * ListViewFragment. showPackageList stores the list in the fragment's arguments and puts the
 * fragment into a container. initContentView reads the list back before the base setup runs, and
 * createDataSource wraps it in a RoomPkgDesSource so the base class loads it like a request. Each
 * delivered result turns pull-to-refresh off, and the hint view is kept hidden.
 */
package com.iflytek.xmmusic.roomorder;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iflytek.common.listdisplay.CommonListDataProxy;
import com.iflytek.common.listdisplay.ListViewFragment;
import com.iflytek.req.factory.bean.RoomPkgDesBean;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.views.HintView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiRequest;
import unnamed.ListItemAdapter;
import unnamed.RequestWrapper;
import unnamed.ResultSource;
import unnamed.RoomPkgDesSource;

public class RoomPackageDesFrg extends ListViewFragment {
    private List<RoomPkgDesBean> packageList;

    @Override
    protected final void setupListView(PullToRefreshAdapterViewBase pullView) {
        PullToRefreshListView listView = (PullToRefreshListView) pullView;
        // A ColorDrawable built with no color is transparent, so the background, the dividers and
        // the press highlight all disappear.
        listView.setBackgroundDrawable(new ColorDrawable());
        ListView inner = listView.getRefreshableView();
        inner.setDivider(new ColorDrawable());
        inner.setDividerHeight(0);
        inner.setSelector(new ColorDrawable());
    }

    /**
     * ArrayList is used because putSerializable needs a Serializable. initContentView reads it back under
     * the same key.
     */
    public static void showPackageList(FragmentManager fragmentManager,int resid,ArrayList<RoomPkgDesBean> pkgList){
        RoomPackageDesFrg fragment = new RoomPackageDesFrg();
        Bundle args = new Bundle();
        args.putSerializable("pkgListKey", pkgList);
        fragment.setArguments(args);
        // replace removes any fragment already in the container resid. commit runs the transaction
        // asynchronously, not at once.
        fragmentManager.beginTransaction().replace(resid,fragment).commit();
    }

    @Override
    public final void initContentView(View target, LayoutInflater inflater) {
        // Set before the base initContentView because createDataSource passes packageList to the source. The
        // arguments come from showPackageList, and a fragment built another way has none.
        packageList = (List) getArguments().getSerializable("pkgListKey");
        super.initContentView(target, inflater);
    }

    @Override
    protected final void fillAdapter(ListItemAdapter adapter, List itemBeans, boolean isRefresh, BaseResultJson result) {
        // Disables pulling whenever a result is delivered, because the arguments already hold the
        // whole list.
        setRefreshMode(PullToRefreshBase.Mode.DISABLED);
    }

    @Override
    protected final void onItemClick(AdapterView adpView, int position, ListItemAdapter adapter) {

    }

    @Override
    protected final void onPageChanged(int position, ListItemAdapter adapter) {

    }

    @Override
    protected final ApiRequest<List<RoomPkgDesBean>> createDataSource() {
        // packageList must already be set by initContentView when this runs.
        return RequestWrapper.wrap(new RoomPkgDesSource(packageList));
    }

    @Override
    protected final ResultSource<List<RoomPkgDesBean>> createDataProxy() {
        return new CommonListDataProxy<List<RoomPkgDesBean>>();
    }

    @Override
    protected final void updateHint(HintView hintView) {
        // The base class updates the hint first, and the view is then hidden whatever state it
        // showed.
        super.updateHint( hintView);
        hintView.setVisibility(View.GONE);
    }
}
