/*
 * The user's own personal center screen, hosting MyUserCenterFrg, with a right title button that
 * opens settings. A flag passed in the intent records entry from a given page, and when that flag
 * is set and the user has a room, leaving this screen opens the room main page before finishing.
 */
package com.iflytek.usr.ui;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.iflytek.room.ui.RoomMainActivity;
import com.iflytek.xmmusic.activitys.AbsTitleRightActivity;
import com.iflytek.xmmusic.activitys.SettingActivity;

import unnamed.UserSession;

/**
 * 个人中心;从指定页面进入且有房间时,返回后回到房间主页
 **/
public class MyUserCenterActivity extends AbsTitleRightActivity {

	@Override
	protected final int getContentLayoutId() {
		return -1;
	}

	@Override
	protected final void initViews(View view) {
		restoreExtras();
		getSupportFragmentManager().beginTransaction().replace(R.id.container, new MyUserCenterFrg()).commit();
	}

	private boolean comeFromPage = false;

	private void restoreExtras() {
		Intent intent = getIntent();
		// Defaults to false when the intent has no "comeFromPageKey" extra, as with start(ctx).
		comeFromPage = intent.getBooleanExtra("comeFromPageKey", false);
	}

	public static void start(Context ctx) {
		startWithFlag(ctx, false);
	}

	/**
	 * Pass true only from pages whose exit should lead back to the room main page.
	 */
	public static void startWithFlag(Context ctx, boolean entryFromPage) {
		Intent intent = new Intent(ctx, MyUserCenterActivity.class);
		intent.putExtra("comeFromPageKey", entryFromPage);
		ctx.startActivity(intent);
	}

	@Override
	protected final String getTitleText() {
		return "个人中心";
	}

	@Override
	protected final String getPageName() {
		return "个人中心";
	}

	@Override
	protected final void initRightViews(View v) {
	}

	@Override
	protected final boolean isRightVisible() {
		return true;
	}

	@Override
	protected final int getRightLayoutId() {
		return R.layout.setting_activity;
	}

	@Override
	protected final void onRightClick() {
		SettingActivity.start((Context) this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key runs exitPage and is still passed on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitPage();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected final boolean hasBackButton() {
		// exitPage is called every time the base class asks whether there is a back button, and
		// the answer is always true.
		exitPage();
		return true;
	}

	private void exitPage() {
		// Both conditions must hold: the session has a room and the screen was opened with the
		// flag set.
		if (UserSession.hasRoom() && comeFromPage) {
			RoomMainActivity.start((Context) this);
		}
		finish();
	}
}
