/*
 * Base for pull-to-refresh grid fragments. initContentView finds the grid and hint view, wires the
 * refresh and retry listeners, then calls initViews and setupAdapter before taking the adapter
 * from adapterProvider. The static onDataLoaded lets outside listener classes reach the protected
 * hook, and updateMode picks the pull directions from a result code.
 */
package com.iflytek.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.views.HintView;

import unnamed.PagedDataSource;
import unnamed.ListItemAdapter;
import unnamed.GridRefreshListener;
import unnamed.RetryClickListener;

public abstract class AbsRefreshGridViewFragment extends BaseFragment
{
    public HintView hintView;
    public PullToRefreshGridView refreshView;

    protected GridView gridView;
    protected ListItemAdapter adapter;
    public PagedDataSource adapterProvider;

    @Override
    public final void initContentView(View contentView, LayoutInflater inflater)
    {
        refreshView = (PullToRefreshGridView) contentView.findViewById(R.id.grid);
        refreshView.setOnRefreshListener(new GridRefreshListener(this));
        gridView = refreshView.getRefreshableView();
        hintView = (HintView) contentView.findViewById(R.id.hint);
        // retryListener is declared below but is a field initializer, so it is set during
        // construction and is non-null here.
        hintView.setRefreshButtonClickListener(retryListener);
        initViews();
        setupAdapter();
        // setupAdapter must assign adapterProvider; otherwise this line throws
        // NullPointerException.
        adapter = adapterProvider.getData();
        gridView.setAdapter(adapter);
    }

    private View.OnClickListener retryListener = new RetryClickListener(this);

    protected abstract void initViews();

    protected abstract void setupAdapter();

    protected abstract void onDataLoaded(BaseResultJson result);

    public static void onDataLoaded(AbsRefreshGridViewFragment fragment, BaseResultJson result)
    {
        fragment.onDataLoaded(result);
    }

    public final void updateMode(BaseResultJson result)
    {
        // Code 106 allows pulling from the start only, so the end-of-list pull is switched off;
        // any other code, for example 0, allows both directions.
        if (result.code == 106)
        {
            refreshView.setMode(Mode.PULL_FROM_START);
        }
        else
        {
            refreshView.setMode(Mode.BOTH);
        }
    }
}
