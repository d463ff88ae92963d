package unnamed;

import com.iflytek.usr.ui.UserModifyActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * 用户资料性别信息更新回调
 *
 */
public final class GenderUpdateCallback implements HttpResultCallback {
    private String gender;
    private UserModifyActivity activity;

    public GenderUpdateCallback(UserModifyActivity activity, String gender) {
        this.activity = activity;
        this.gender = gender;
    }

    @Override
    public final void onResult(BaseResultJson result, boolean isSuccess, Object obj) {
        UserModifyActivity.getProgressDialog(this.activity).dismiss();
        if (isSuccess) {
            // gender must be a decimal integer string, or Integer.valueOf throws
            // NumberFormatException. The value is cached before the views change.
            UserSession.currentUser.sex = Integer.valueOf(this.gender);
            PreferencesCache.getInstance().saveObject(UserSession.currentUser);
            // 0 selects the first text, icon, background and tag "0". Any other value selects the
            // second set and tag "1".
            if (UserSession.currentUser.sex == 0) {
                UserModifyActivity.getGenderView(this.activity).setText(2131100179);
                UserModifyActivity.getGenderView(this.activity).setCompoundDrawablesWithIntrinsicBounds(this.activity.getResources().getDrawable(2130839019), null, null, null);
                UserModifyActivity.getGenderToggleView(this.activity).setBackgroundResource(2130838628);
                UserModifyActivity.getGenderToggleView(this.activity).setTag("0");
            } else {
                UserModifyActivity.getGenderView(this.activity).setText(2131100163);
                UserModifyActivity.getGenderView(this.activity).setCompoundDrawablesWithIntrinsicBounds(this.activity.getResources().getDrawable(2130838144), null, null, null);
                UserModifyActivity.getGenderToggleView(this.activity).setBackgroundResource(2130838625);
                UserModifyActivity.getGenderToggleView(this.activity).setTag("1");
            }
        } else if (KtvHelper.hasLength(result.message)) {
            FaceUtils.showToast(this.activity.getString(2131100190) + result.message);
        } else {
            FaceUtils.showToastResource(2131100022);
        }
    }

    @Override
    public final boolean isSuccess(BaseResultJson result) {
        return result.code == 100;
    }

    @Override
    public final boolean isCancelled() {
        return this.activity.isFinishing();
    }
}
