package com.iflytek.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.R;
import com.torbevo.kalaok.views.HintView;

/**
 * KTV 排行榜（参数 "sort"：popularity 人气、strength 实力；"id"：KTV）。
 * The app names no service that serves a KTV's ranking, so the page loads nothing and shows the
 * empty hint of a list without rows.
 */
public class KtvRankFragment extends BaseFragment {

	@Override
	public int getLayoutId() {
		return R.layout.ktv_rank_layout;
	}

	@Override
	public void initContentView(View contentView, LayoutInflater inflater) {
		((HintView) contentView.findViewById(R.id.hint_view)).showEmpty();
	}

	@Override
	public String getPageName() {
		return "KTV排行";
	}
}
