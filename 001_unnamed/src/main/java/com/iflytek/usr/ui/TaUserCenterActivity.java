/*
 * Another user's personal center. The uid from the intent extras goes to TaUserInfoFrg as its
 * arguments and to a UserDetailRequest whose result comes back through TaUserInfoCallback. The
 * right title button opens an action sheet of invite and report, and the static helpers let the
 * callbacks reach the user id, the fragment, the confirm dialog and action callbacks.
 */
package com.iflytek.usr.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.iflytek.xmmusic.activitys.AbsTitleRightActivity;

import unnamed.ActionSheet;
import unnamed.IndexedClickListener;
import unnamed.KtvHelper;
import unnamed.ResponseCallback;
import unnamed.TaUserInfoCallback;
import unnamed.TaUserMenuClickListener;
import unnamed.UserActionCallback;
import unnamed.UserDetailRequest;

/**
 * 他人个人中心
 **/
public class TaUserCenterActivity extends AbsTitleRightActivity {
	@Override
	protected final int getContentLayoutId() {
		return R.layout.ta_member_home;
	}

	private int userId;

	/**
	 * The uid is wrapped in a Bundle, and initViews passes that same Bundle on to the fragment.
	 */
	public static void start(Context ctx, int uid) {
		Intent intent = new Intent(ctx, TaUserCenterActivity.class);
		Bundle extras = new Bundle();
		extras.putInt("uid", uid);
		intent.putExtras(extras);
		ctx.startActivity(intent);
	}

	@Override
	protected final void initRightViews(View vg) {
	}

	@Override
	protected boolean isRightVisible() {
		return true;
	}

	@Override
	protected final int getRightLayoutId() {
		return R.layout.ktvroom_activity_label;
	}

	@Override
	protected final void onRightClick() {
		// Labels and icons are parallel arrays: index 0 is invite and index 1 is report, so both
		// must keep the same length and order.
		int foo[] = { R.string.ta_invite_m, R.string.ta_report_m };
		int icons[] = { R.drawable.ta_k_invite, R.drawable.ta_k_report };
		new ActionSheet(this, foo, icons, new TaUserMenuClickListener(this)).show();
	}

	@Override
	protected final void initViews(View view) {
		Bundle extras = getIntent().getExtras();
		// The intent must carry extras with "uid", or getExtras returns null and this throws.
		userId = extras.getInt("uid");
		userInfoFrg = new TaUserInfoFrg();
		// Sharing the extras Bundle gives the fragment the same "uid" key.
		userInfoFrg.setArguments(extras);
		getSupportFragmentManager().beginTransaction().replace(R.id.slidingFragment, userInfoFrg).commit();
		// The progress shown here stays until TaUserInfoCallback handles the detail response.
		showProgressById(R.string.loading);
		new UserDetailRequest(userId).ensureParams().executeAsync(new TaUserInfoCallback(this));
	}

	private TaUserInfoFrg userInfoFrg;

	@Override
	protected final String getTitleText() {
		return "";
	}

	@Override
	protected final String getPageName() {
		return "他人个人信息";
	}

	/**
	 * Builds the callback for an invite or report request, with the message it should use.
	 */
	public static ResponseCallback createAction(TaUserCenterActivity act, String message) {
		return new UserActionCallback(act, message);
	}

	public static void showConfirmDialog(TaUserCenterActivity act, String message, IndexedClickListener listener) {
		// The message is the dialog body, with an empty second text, confirm and cancel buttons,
		// and the listener on confirm only.
		KtvHelper.showDialogFull(act, message, "", act.getString(R.string.confirm), act.getString(R.string.cancel), listener, null);
	}

	public static int getUserId(TaUserCenterActivity act) {
		return act.userId;
	}

	public static TaUserInfoFrg getUserInfoFrg(TaUserCenterActivity act) {
		return act.userInfoFrg;
	}

}
