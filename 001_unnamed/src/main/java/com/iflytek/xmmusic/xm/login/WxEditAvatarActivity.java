/*
 * Opens EditAvatarActivity's page for a result. start2 puts the UserInfo under "user_info_key" and
 * calls startActivityForResult with the caller's request code. The parent's startBindWeixin step
 * is overridden to do nothing.
 */
package com.iflytek.xmmusic.xm.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.torbevo.kalaok.entitys.UserInfo;

/**
 * 微信登录之后的头像编辑页面
 * @see com.iflytek.xmmusic.xm.login.EditAvatarActivity
 */
public class WxEditAvatarActivity extends EditAvatarActivity {

	/**
	 * 从指定的{@code activity}中打开页面
	 */
	public static void start2(Activity activity, UserInfo user, int requestCode) {
		Intent intent = new Intent(activity, WxEditAvatarActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("user_info_key", user);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, requestCode);
	}
	
	/**
	 * 此处什么都不用做
	 */
	@Override
	protected final void startBindWeixin() {
	}

}
