/*
 * A list fragment that loads the user's song history through a SongHistoryRequest and gives its
 * pull-to-refresh list and hint view one background resource taken from its arguments.
 * initContentView reads that resource id before it calls the base setup, and the list and hint
 * hooks then apply it. The item-click, adapter-filling and page-change hooks have empty bodies
 * here.
 */
package com.iflytek.selectsong;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iflytek.common.listdisplay.ListViewFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.views.HintView;

import java.util.List;

import unnamed.ListItemAdapter;
import unnamed.ApiRequest;
import unnamed.AppUtils;
import unnamed.DensityUtils;
import unnamed.HistorySongCategory;
import unnamed.HistorySongItem;
import unnamed.SongHistoryRequest;

public class MyHistorySongFrg extends ListViewFragment {

    /**
     * Background drawable resource for both the list and the hint view, read from the bgResIdKey
     * argument.
     */
    private int bgResId;

    @Override
    protected final ApiRequest<List<HistorySongItem>> createDataSource() {
        // AppUtils.resolveCall wraps the history request into the ApiRequest that this data-source
        // hook returns to the base list fragment.
        return AppUtils.resolveCall(new SongHistoryRequest(activity, new HistorySongCategory()));
    }

    @Override
    protected final void setupListView(PullToRefreshAdapterViewBase listView) {
        // The cast assumes the layout holds a PullToRefreshListView; any other
        // PullToRefreshAdapterViewBase throws ClassCastException here.
        PullToRefreshListView pullListView = (PullToRefreshListView) listView;
        pullListView.setBackgroundResource(bgResId);
        // An empty ColorDrawable plus a zero divider height removes the row dividers, and the 10dp
        // top and bottom padding keeps the first and last rows off the edges.
        pullListView.getRefreshableView().setDivider(new ColorDrawable());
        pullListView.getRefreshableView().setDividerHeight(0);
        pullListView.getRefreshableView().setPadding(0, DensityUtils.dpToPx(activity, 10.0F), 0, DensityUtils.dpToPx(activity, 10.0F));
    }

    @Override
    protected final void onItemClick(AdapterView parent, int position, ListItemAdapter adapter) {
    }

    @Override
    protected final void fillAdapter(ListItemAdapter adapter, List result, boolean loadMoreFlag, BaseResultJson json) {
    }

    @Override
    protected final void onPageChanged(int pageNumber, ListItemAdapter adapter) {
    }

    @Override
    protected final HintView createHintView(View contentView, LayoutInflater inflater) {
        // The base hint view gets the same background as the list, so the empty and error states
        // match the list screen.
        HintView hint = super.createHintView(contentView, inflater);
        hint.setBackgroundRes(bgResId);
        return hint;
    }

    @Override
    public final void initContentView(View contentView, LayoutInflater inflater) {
        // The fragment must be created with arguments, or getArguments() returns null and this
        // throws. bgResId is read before super so it is already set if the base setup calls
        // setupListView or createHintView.
        this.bgResId = getArguments().getInt("bgResIdKey");
        super.initContentView(contentView, inflater);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_history_song_list;
    }

    @Override
    protected final String getPageName() {
        return "我的主打歌";
    }

}
