/*
 * Binds base_list_fragment: it builds the footer and progress bar, hint view and list, connects
 * the click listener and adapter, and finally calls up so setupList runs.
 */
package com.iflytek.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.torbevo.kalaok.views.WindowHintView;

public abstract class BaseListFragment extends AbsListFragment {

	@Override
	public final int getLayoutId() {
		return R.layout.base_list_fragment;
	}

	@Override
	public final void initContentView(View contentView, LayoutInflater inflater) {
		// The footer is inflated with no parent and is not added to the list here.
		footerView = inflater.inflate(R.layout.coming_soon_fragment, null);
		progressBar = (ProgressBar) footerView.findViewById(R.id.progress_bar);

		hintView = (WindowHintView) contentView.findViewById(R.id.fuck_window);
		listView = (ListView) contentView.findViewById(R.id.list);
		listView.setOnItemClickListener(this);
		// adapter already exists from AbsListFragment.onAttach.
		listView.setAdapter(adapter);
		// Runs last, so setupList sees every view assigned above.
		super.initContentView(contentView, inflater);
	}

}
