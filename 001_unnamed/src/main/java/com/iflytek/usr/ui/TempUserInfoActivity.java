/*
 * Shows a minimal profile for a user object passed in the launch intent. launch stores the
 * UserInfo as an extra under "userInfo", and initViews reads it back to load the avatar image and
 * show the username. The title bar's right area is hidden and its hooks do nothing.
 */
package com.iflytek.usr.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.xmmusic.activitys.AbsTitleRightActivity;
import com.torbevo.kalaok.entitys.UserInfo;

import unnamed.ImageLoaderHelper;

public class TempUserInfoActivity extends AbsTitleRightActivity {
	
	private UserInfo userInfo;
	private ImageView avatarView;
	private TextView nameView;
	
	@Override
	protected final boolean isRightVisible() {
		return false;
	}
	
	@Override
	protected final int getRightLayoutId() {
		return R.layout.more_layout;
	}
	
	@Override
	protected final void initRightViews(View v) {
		
	}
	
	@Override
	protected final void onRightClick() {
		
	}

	public static void launch(Context context, UserInfo userInfo) {
		Intent intent = new Intent(context, TempUserInfoActivity.class);
		intent.putExtra("userInfo", userInfo);
		context.startActivity(intent);
	}
	
	@Override
	protected final void initViews(View root) {
		avatarView = (ImageView) root.findViewById(R.id.titlebar_back_icon);
		nameView = (TextView) root.findViewById(R.id.user_modify_name);
		
		// The extra is present only when the activity was started through launch, and
		// getSerializableExtra needs UserInfo to be Serializable.
		userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
		ImageLoaderHelper.getInstance().displayImage(userInfo.avatar, avatarView, R.drawable.default_user_img);
		nameView.setText(userInfo.username);
	}

	@Override
	protected final int getContentLayoutId() {
		return R.layout.temp_user_info;
	}

	@Override
	protected final String getTitleText() {
		return "个人信息";
	}

	@Override
	protected final String getPageName() {
		return "临时用户个人信息";
	}
}
