package com.iflytek.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.R;

/**
 * K友列表（参数 "type" 选择好友、粉丝、关注或群成员）
 */
public class KFriendsListFragment extends BaseFragment {

	@Override
	public int getLayoutId() {
		return R.layout.kfriends_list_layout;
	}

	@Override
	public void initContentView(View contentView, LayoutInflater inflater) {
	}

	@Override
	public String getPageName() {
		return "K友列表";
	}
}
