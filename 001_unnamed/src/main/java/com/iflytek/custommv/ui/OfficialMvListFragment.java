/*
 * A fragment that inflates the mv_list_fragment layout and gives the page name 官方MV.
 */
package com.iflytek.custommv.ui;

import android.view.LayoutInflater;
import android.view.View;

import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.R;

/**
 * 官方 MV 列表
 */
public class OfficialMvListFragment extends BaseFragment {

	@Override
	public int getLayoutId() {
		return R.layout.mv_list_fragment;
	}

	@Override
	public void initContentView(View contentView, LayoutInflater inflater) {
	}

	@Override
	public String getPageName() {
		return "官方MV";
	}
}
