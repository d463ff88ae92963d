/*
 * Same profile page as EditUserInfoActivity, with one difference: the avatar step opens
 * WxEditAvatarActivity instead. start3 passes the UserInfo under the same "user_info_key" extra,
 * so the inherited initViews reads it unchanged.
 */
package com.iflytek.xmmusic.xm.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torbevo.kalaok.entitys.UserInfo;

/**
 * 微信登录之后的个人信息编辑
 * @see com.iflytek.xmmusic.xm.login.EditUserInfoActivity
 * @see WxEditAvatarActivity
 */
public class WxEditUserInfoActivity extends EditUserInfoActivity {

	/**
	 * 从指定的上下文中打开微信信息编辑页面
	 */
	public static void start3(Context context, UserInfo user) {
		Intent intent = new Intent(context, WxEditUserInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("user_info_key", user);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@Override
	protected final void startAvatarEdit(UserInfo user, int requestCode) {
		// Uses the code 1001, which the inherited onActivityResult matches, so a RESULT_OK from
		// the avatar page closes this page too.
		WxEditAvatarActivity.start2(this, user, 1001);
	}
}
