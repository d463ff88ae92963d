package com.iflytek.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.R;

/**
 * KTV 排行榜（参数 "sort"：popularity 人气、strength 实力；"id"：KTV）
 */
public class KtvRankFragment extends BaseFragment {

	@Override
	public int getLayoutId() {
		return R.layout.ktv_rank_layout;
	}

	@Override
	public void initContentView(View contentView, LayoutInflater inflater) {
	}

	@Override
	public String getPageName() {
		return "KTV排行";
	}
}
