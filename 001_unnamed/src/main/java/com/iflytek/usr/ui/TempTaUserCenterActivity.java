/*
 * Opens the profile page for a non-KTV user: launch passes the uid plus isOutKtvUserKey set to
 * true, the same keys TaUserInfoFrg reads, and the title bar's right side is hidden.
 */
package com.iflytek.usr.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 非KTV用户的临时个人中心页面
 */
public class TempTaUserCenterActivity extends TaUserCenterActivity {
	
	@Override
	protected final boolean isRightVisible() {
		return false;
	}
	
	public static void launch(Context context, int uid) {
		Intent intent = new Intent(context, TempTaUserCenterActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("uid", uid);
		bundle.putBoolean("isOutKtvUserKey", true);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
}
