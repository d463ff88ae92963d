/*
 * Shows the nearby-people layout; initContentView is empty, so the "type" argument is not read and
 * nothing is loaded here.
 */
package com.iflytek.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.R;

/**
 * 附近的人（参数 "type"：EMenuTags 的男或女）
 */
public class NearPersonFragment extends BaseFragment {

	@Override
	public int getLayoutId() {
		return R.layout.nearby_person;
	}

	@Override
	public void initContentView(View contentView, LayoutInflater inflater) {
	}

	@Override
	public String getPageName() {
		return "附近的人";
	}
}
