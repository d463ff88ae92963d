package com.iflytek.xmmusic.ui.main;

import android.view.LayoutInflater;
import android.view.View;

import com.iflytek.common.listdisplay.AbsTabPageFragment;

import unnamed.TabPaneHolder;

/**
 * Tab page base that attaches a TabPaneHolder to pageModel once the parent has built the content
 * view.
 */
public abstract class AbsTabPaneFragment extends AbsTabPageFragment {
	@Override
	public void initContentView(View contentView, LayoutInflater inflater) {
		super.initContentView(contentView, inflater);
		// created only for its side effects on the tab pane
		new TabPaneHolder(this.pageModel);
	}
}
