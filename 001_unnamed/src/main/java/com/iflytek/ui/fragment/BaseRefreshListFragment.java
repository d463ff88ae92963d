/*
 * Like BaseListFragment but on a PullToRefreshListView, with this fragment as the refresh listener
 * through ClickAction. It also exposes the loading footer found inside footerView.
 */
package com.iflytek.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.torbevo.kalaok.views.PullToRefreshListView;
import com.torbevo.kalaok.views.WindowHintView;

import unnamed.ClickAction;

public abstract class BaseRefreshListFragment extends AbsListFragment
        implements ClickAction
{
    public View loadingFooter;
    public PullToRefreshListView refreshListView;

    @Override
    public final int getLayoutId()
    {
        return R.layout.base_refresh_list_fragment;
    }

    @Override
    public final void initContentView(View contentView, LayoutInflater inflater)
    {
        footerView = inflater.inflate(R.layout.coming_soon_fragment, null);
        progressBar = (ProgressBar) footerView.findViewById(R.id.progress_bar);
        loadingFooter = footerView.findViewById(R.id.loading_footer);
        hintView = (WindowHintView) contentView.findViewById(R.id.fuck_window);
        refreshListView = (PullToRefreshListView) contentView.findViewById(R.id.list);
        refreshListView.setOnRefreshListener(this);
        // refreshableView is the ListView inside the pull-to-refresh wrapper; click and adapter
        // binding go to it.
        listView = refreshListView.refreshableView;

        listView.setOnItemClickListener(this);
        super.initContentView(contentView, inflater);
        // Set after setupList, so subclasses can add header or footer views first; ListView before
        // API 19 accepts those only before setAdapter.
        listView.setAdapter(adapter);
    }
}
