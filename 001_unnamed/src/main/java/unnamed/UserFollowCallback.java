/*
 * Applies the reply to a follow or unfollow request from KtvUserInfoActivity. It clears the
 * activity's follow-requesting flag, dismisses the loading dialog and shows the server message in
 * a dialog on code 107. On success it flips the following state and redraws the follow button. It
 * then reads the new relation type from the reply body as FollowFriendInfo.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.alibaba.fastjson.JSON;
import com.iflytek.data.kfriend.FollowFriendInfo;
import com.iflytek.xmmusic.activitys.KtvUserInfoActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

/* 关注操作回调 */

public final class UserFollowCallback implements HttpResultCallback {

	public UserFollowCallback(KtvUserInfoActivity ktvuserinfoactivity) {
		activity = ktvuserinfoactivity;
	}

	@Override
	public final void onResult(BaseResultJson basejson, boolean flag,
			Object obj) {
		// Cleared on every reply, success or not.
		KtvUserInfoActivity.setFollowRequesting(activity, false);

		KtvUserInfoActivity.getLoadingDialog(activity).dismiss();

		// The 107 dialog and the success branch are not exclusive; both run if the flag is also
		// set.
		if (basejson.code == 107)
			KtvHelper.showDialogFull(activity, basejson.message, "",
					activity.getString(R.string.btn_confirm), "", null, null);

		if (flag) {
			// The state is toggled rather than set, so the result depends on the value before the
			// request; the icon and text below read the toggled value.
			KtvUserInfoActivity.setFollowing(activity,
					!KtvUserInfoActivity.isFollowing(activity));
			int iconId;
			if (KtvUserInfoActivity.isFollowing(activity))
				iconId = R.drawable.btn_follow_focused;
			else
				iconId = R.drawable.btn_follow_unfocused;

			Drawable drawable = activity.getResources().getDrawable(iconId);
			// Bounds must be set because setCompoundDrawables, unlike the WithIntrinsicBounds
			// variant, draws with the drawable's own bounds; both sides use getIconSize, and the
			// icon goes in the top slot.
			drawable.setBounds(0,
					0,
					KtvUserInfoActivity.getIconSize(activity),
					KtvUserInfoActivity.getIconSize(activity));
			/* 改变点击关注的文字变化 */
			KtvUserInfoActivity.getFollowText(activity).setCompoundDrawables(
					null, drawable, null, null);
			KtvUserInfoActivity.getFollowText(activity).setText(
					KtvUserInfoActivity.isFollowing(activity)
							? R.string.following
							: R.string.follow);

			KtvUserInfoActivity.setRelationType(
					activity,
					JSON.parseObject(basejson.body, FollowFriendInfo.class).type);
		}
	}

	@Override
	public final boolean isSuccess(BaseResultJson basejson) {
		return basejson.code == 100;
	}

	@Override
	public final boolean isCancelled() {
		return activity.isFinishing();
	}

	private KtvUserInfoActivity activity;

}
