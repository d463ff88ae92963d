/*
 * Applies a sex change sent from MyInfoActivity. After the loading dialog closes, a success parses
 * the requested value into UserSession.currentUser.sex and saves the user to PreferencesCache. It
 * then sets the sex text, its left icon, the toggle background and the toggle tag for female (0)
 * or male (any other value). A failure shows the server message after input_prefix, or a fixed
 * failure string.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.MyInfoActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class SexUpdateCallback implements HttpResultCallback {

	public SexUpdateCallback(MyInfoActivity activity, String sex) {
		this.activity = activity;
		this.sex = sex;
	}

	/* 性别修改回调 */
	@Override
	public final void onResult(BaseResultJson basejson, boolean flag, Object obj) {
		MyInfoActivity.getLoadingDialog(activity).dismiss(); // 隐藏提示框
		if (flag) {
			// Integer.valueOf throws NumberFormatException when sex is not a number; e.g. "1"
			// gives 1 and leads to the male branch.
			UserSession.currentUser.sex = Integer.valueOf(sex);
			PreferencesCache.getInstance().saveObject(UserSession.currentUser); // 更新信息到缓存
			if (UserSession.currentUser.sex == 0) {
				MyInfoActivity.getSexText(activity).setText(R.string.female);
				// The drawable goes in the left slot; the other three slots are cleared.
				MyInfoActivity.getSexText(activity)
						.setCompoundDrawablesWithIntrinsicBounds(
								activity.getResources().getDrawable(
										R.drawable.gender_female),
								null,
								null,
								null);
				MyInfoActivity.getSexToggleText(activity).setBackgroundResource(
						R.drawable.toggle_female);
				// The tag holds the stored value as text, "0" here and "1" in the male branch.
				MyInfoActivity.getSexToggleText(activity).setTag("0");
			} else {
				MyInfoActivity.getSexText(activity).setText(
						R.string.male);
				MyInfoActivity.getSexText(activity)
						.setCompoundDrawablesWithIntrinsicBounds(
								activity.getResources().getDrawable(
										R.drawable.gender_male),
								null,
								null,
								null);
				MyInfoActivity.getSexToggleText(activity).setBackgroundResource(
						R.drawable.toggle_male);
				MyInfoActivity.getSexToggleText(activity).setTag("1");
			}
		} else {
			if (KtvHelper.hasLength(basejson.message))
				FaceUtils.showToast((new StringBuilder())
						.append(activity
								.getString(R.string.input_prefix))
						.append(basejson.message).toString());
			else
				FaceUtils
						.showToastResource(R.string.modify_sex_fail_miaoshou);
		}
	}

	@Override
	public final boolean isSuccess(BaseResultJson basejson) {
		return basejson.code == 100;
	}

	@Override
	public final boolean isCancelled() {
		return activity.isFinish;
	}

	private MyInfoActivity activity;

	/**
	 * The requested value as text, parsed only after success.
	 */
	private String sex;

}
