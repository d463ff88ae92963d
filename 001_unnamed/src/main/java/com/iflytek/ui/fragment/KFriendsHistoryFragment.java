/*
 * Shows the K-friends history page from its layout alone; initContentView binds nothing, so no
 * data is loaded in code.
 */
package com.iflytek.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.R;

/**
 * K友圈的历史页
 */
public class KFriendsHistoryFragment extends BaseFragment {

	@Override
	public int getLayoutId() {
		return R.layout.kfriends_history_layout;
	}

	@Override
	public void initContentView(View contentView, LayoutInflater inflater) {
	}

	@Override
	public String getPageName() {
		return "K友足迹";
	}
}
