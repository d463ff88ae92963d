/*
 * Base for list fragments that share an items list, a MessageAdapter over it, and list, footer,
 * progress and hint views for subclasses to fill. initContentView only hands off to setupList.
 */
package com.iflytek.ui.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.torbevo.kalaok.views.WindowHintView;

import java.util.ArrayList;

import unnamed.MessageAdapter;
import unnamed.ListItem;

public abstract class AbsListFragment extends BaseFragment implements AdapterView.OnItemClickListener
{
    public ArrayList<ListItem> items;
    public ProgressBar progressBar;
    public MessageAdapter adapter;
    public View footerView;
    public ListView listView;
    public WindowHintView hintView;

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // A fresh list and adapter are built on every attach, before any view exists. This lets
        // subclasses bind the adapter in initContentView before calling up to this class.
        items = new ArrayList<ListItem>();
        adapter = new MessageAdapter(items);
    }

    @Override
    public void initContentView(View view, LayoutInflater inflater)
    {
        setupList();
    }

    protected abstract void setupList();
}
