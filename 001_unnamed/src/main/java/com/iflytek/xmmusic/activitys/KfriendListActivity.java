/*
 * Hosts a KFriendsListFragment whose title depends on the "type" extra: "FROM", "TO" and "BOTH"
 * each get their own title, and any other value gets the group title. The intent extras are passed
 * unchanged as the fragment's arguments. The right-side button stays visible only for "GROUP" and
 * opens group creation, or the login screen when the user is not logged in.
 */
package com.iflytek.xmmusic.activitys;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.iflytek.ui.fragment.KFriendsListFragment;
import com.iflytek.xmmusic.xm.login.XMLoginActivity;

import unnamed.FaceUtils;

public class KfriendListActivity extends AbsTitleRightActivity {

	private String listType = null;

	@Override
	protected final boolean isRightVisible() {
		return true;
	}

	@Override
	protected final int getRightLayoutId() {
		return R.layout.group_list_right_layout;
	}
	
	@Override
	protected final String getTitleText() {
		// listType is stored as a side effect here and read later by initRightViews, so the title
		// must be built first. A missing "type" extra throws a NullPointerException.
		listType = getIntent().getExtras().getString("type");
		return listType.equals("FROM") ? "关注" : (listType.equals("TO") ? "粉丝"
				: (listType.equals("BOTH") ? "好友" : "群组"));
	}

	@Override
	protected final int getContentLayoutId() {
		return R.layout.kfriends_list_layout;
	}

	@Override
	protected final void initViews(View viewRoot) {
		Fragment listFragment = new KFriendsListFragment();
		listFragment.setArguments(getIntent().getExtras());

		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.list_content_layout, listFragment);
		fragmentTransaction.commit();
	}

	@Override
	protected final void initRightViews(View viewRight) {
		if (!listType.equals("GROUP")) {
			viewRight.setVisibility(View.GONE);
		}
	}

	@Override
	protected final void onRightClick() {
		if( !FaceUtils.isLoggedIn() )
		{
			startActivity(new Intent(KfriendListActivity.this,
					XMLoginActivity.class));
		}else
		{
			CreateGroupActivity.launch(KfriendListActivity.this);
		}
	}

	@Override
	protected final String getPageName() {
		return "朋友列表";
	}

}
