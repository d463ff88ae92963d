package com.iflytek.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.R;

/**
 * K友圈的消息页
 */
public class KFriendsMsgFragment extends BaseFragment {

	/**
	 * 回到 K友圈时调用
	 */
	public void refresh() {
	}

	@Override
	public int getLayoutId() {
		return R.layout.k_friends_message;
	}

	@Override
	public void initContentView(View contentView, LayoutInflater inflater) {
	}

	@Override
	public String getPageName() {
		return "K友消息";
	}
}
