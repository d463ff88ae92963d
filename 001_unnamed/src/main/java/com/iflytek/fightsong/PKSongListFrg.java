/*
 * List fragment for picking a pk song, fed by a hot-song request built with a
 * PKCustomeSearchSongListener. The list and the hint view share one background drawable, so
 * loading and empty states match the list. fillAdapter, onItemClick and onPageChanged have empty
 * bodies here.
 */
package com.iflytek.fightsong;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iflytek.common.listdisplay.ListViewFragment;
import com.iflytek.selectsong.TopicSongItem;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.views.HintView;

import java.util.List;

import unnamed.ApiRequest;
import unnamed.ListItemAdapter;
import unnamed.DensityUtils;
import unnamed.HotSongListRequestFactory;

/**
 * PK选歌页面
 */
public class PKSongListFrg extends ListViewFragment {

    @Override
    protected final void setupListView(PullToRefreshAdapterViewBase listView) {
        PullToRefreshListView listView2 = (PullToRefreshListView) listView;
        // Same drawable as createHintView, so the hint and list backgrounds stay identical.
        listView.setBackgroundResource(R.drawable.pk_select_song_bg);
        // An empty ColorDrawable with height 0 leaves no visible divider between rows.
        listView2.getRefreshableView().setDivider(new ColorDrawable());
        listView2.getRefreshableView().setDividerHeight(0);

        // Adds 10 dp of padding at the top and bottom, converted to pixels for the current screen
        // density.
        listView2.getRefreshableView().setPadding(0, DensityUtils.dpToPx(activity, 10.0F), 0, DensityUtils.dpToPx(activity, 10.0F));
    }

    @Override
    protected final void fillAdapter(ListItemAdapter adapter, List entityList, boolean pullToBottom, BaseResultJson requestResult) {

    }

    @Override
    protected final void onItemClick(AdapterView parent, int position, ListItemAdapter adapter) {
    }

    @Override
    protected final void onPageChanged(int pageNo, ListItemAdapter adapter) {

    }


    @Override
    protected final HintView createHintView(View contentView, LayoutInflater inflater) {
        HintView hintView = super.createHintView(contentView, inflater);
        hintView.setBackgroundRes(R.drawable.pk_select_song_bg);
        return hintView;
    }

    @Override
    protected final String getPageName() {
        return "PK歌曲列表";
    }

    @Override
    public final void initContentView(View contentView, LayoutInflater inflater) {
        super.initContentView(contentView, inflater);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pk_select_song_frg;
    }

    @Override
    protected final ApiRequest<List<TopicSongItem>> createDataSource() {
        // ensureParams is called on the factory before the request goes to the base list.
        return new HotSongListRequestFactory(new PKCustomeSearchSongListener()).ensureParams();
    }
}
