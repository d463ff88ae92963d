/*
 * Lists the logged-in user's K-friends of the kind named by the "type" argument, and opens a
 * tapped person's user center. KfriendData owns both the adapter and the loading, so the fragment
 * only wires the ListView to it and starts the first request.
 */
package com.iflytek.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.iflytek.data.kfriend.KfriendData;
import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.usr.ui.TaUserCenterActivity;
import com.iflytek.xmmusic.R;

import unnamed.KfriendUserItem;
import unnamed.UserSession;

/**
 * K友列表（参数 "type" 选择好友、粉丝、关注或群成员）
 */
public class KFriendsListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

	private ListView listView;
	private KfriendData data;

	@Override
	public int getLayoutId() {
		return R.layout.kfriends_list_frg;
	}

	@Override
	public void initContentView(View contentView, LayoutInflater inflater) {
		// The logged-in user's own list of the given type, loaded page by page as KfriendActivity
		// loads one.
		listView = (ListView) contentView.findViewById(R.id.kfriends_listview);
		// getArguments() must hold a "type" string, and UserSession.currentUser must be set,
		// because both are read directly here.
		data = new KfriendData(activity, getArguments().getString("type"), UserSession.currentUser.uid, false, null);
		listView.setAdapter(data.getAdapter());
		listView.setOnItemClickListener(this);
		data.requestData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position is looked up in KfriendData's own adapter, the one set on the list, and the
		// row's person uid picks the profile to open.
		KfriendUserItem item = data.getAdapter().getTypedItem(position);
		TaUserCenterActivity.start(activity, item.person.uid);
	}

	@Override
	public String getPageName() {
		return "K友列表";
	}
}
