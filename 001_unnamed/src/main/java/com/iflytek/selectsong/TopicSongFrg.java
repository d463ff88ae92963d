/*
 * Shows the songs of one topic in a pull-to-refresh list. The topic and a background drawable id
 * come from the arguments that SelectSongMainFrg's createTopicSongFrg sets. The background is
 * applied to both the list and the hint view, and the topic id drives the detail request. After
 * each load, fillAdapter picks the refresh mode from the result code and the adapter's item count.
 */
package com.iflytek.selectsong;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iflytek.common.listdisplay.ListViewFragment;
import com.iflytek.req.factory.bean.TopicBean;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.views.HintView;

import java.util.List;

import unnamed.ApiRequest;
import unnamed.AppUtils;
import unnamed.ListItemAdapter;
import unnamed.DensityUtils;
import unnamed.TopListSongCategory;
import unnamed.TopicDetailRequest;

/**
 * 专题歌曲列表页
 */
public class TopicSongFrg extends ListViewFragment
{
    
    private int bgResId;
    /**
     * Package-visible so SelectSongMainFrg can read the topic name when this page is selected.
     */
    TopicBean topicBean;
    
    @Override
    public final void initContentView(View view, LayoutInflater inflater)
    {
        // These fields must be set before setupListView, createHintView or createDataSource runs,
        // since each of them reads one of the fields.
        topicBean = (TopicBean) getArguments().getSerializable("topicBean");
        bgResId = getArguments().getInt("bgResIdKey");
        super.initContentView(view, inflater);
    }
    
    @Override
    protected final void setupListView(PullToRefreshAdapterViewBase listView)
    {
        // The layout must supply a PullToRefreshListView, or this cast fails.
        PullToRefreshListView listView1 = ((PullToRefreshListView) listView);
        listView1.setBackgroundResource(bgResId);
        // An empty ColorDrawable with zero height leaves no visible line between rows.
        listView1.getRefreshableView().setDivider(new ColorDrawable());
        listView1.getRefreshableView().setDividerHeight(0);
        listView1.getRefreshableView().setPadding(0, DensityUtils.dip2px(activity, 10.0F), 0, DensityUtils.dip2px(activity, 10.0F));
    }

    @Override
    public final int getLayoutId()
    {
        return R.layout.topic_list_frg;
    }

    @Override
    protected final String getPageName()
    {
        return "专题歌曲列表";
    }

    @Override
    protected final ApiRequest<List<TopicSongItem>> createDataSource()
    {
        // The same topic id keys both the request and its TopListSongCategory.
        TopicDetailRequest req = new TopicDetailRequest(topicBean.getTid(), activity, new TopListSongCategory(topicBean.getTid()));
        return AppUtils.resolveCall(req);
    }

    @Override
    protected final void onPageChanged(int page, ListItemAdapter adapter)
    {
    }

    @Override
    protected final void fillAdapter(ListItemAdapter adapter, List list, boolean refresh, BaseResultJson result)
    {
        // Code 100 allows pulling from the end only. Otherwise, an adapter that exists and is
        // empty allows both directions, and a null adapter or one with items turns refresh off.
        // result must not be null.
        if (result.code == 100)
        {
            setRefreshMode(Mode.PULL_FROM_END);
        }
        else
        {
            if (adapter != null && adapter.getCount() <= 0)
            {
                setRefreshMode(Mode.BOTH);
            }
            else
            {
                setRefreshMode(Mode.DISABLED);
            }
        }
    }

    @Override
    protected final void onItemClick(AdapterView parent, int position, ListItemAdapter adapter)
    {
    }

    @Override
    protected final HintView createHintView(View view, LayoutInflater inflater)
    {
        HintView hintView = super.createHintView(view, inflater);
        // Gives the hint view the same background as the list.
        hintView.setBackgroundRes(bgResId);
        return hintView;
    }
}
