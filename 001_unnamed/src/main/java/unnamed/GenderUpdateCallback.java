/*
 * Handles the server reply to a gender change. On success it parses the sent value into the
 * current user and saves the user to the preferences cache. It then sets the gender label, the
 * icon, the toggle background and the toggle tag to match. On failure it shows the server message,
 * or a default toast when there is none. The progress dialog is dismissed first either way.
 */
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
            // gender must be a numeric string; a value that is not numeric makes Integer.valueOf
            // throw NumberFormatException.
            UserSession.currentUser.sex = Integer.valueOf(this.gender);
            PreferencesCache.getInstance().saveObject(UserSession.currentUser);
            // Only 0 shows the female state; any other number, such as 1 or 2, shows the male
            // state with tag "1".
            if (UserSession.currentUser.sex == 0) {
                UserModifyActivity.getGenderView(this.activity).setText(R.string.gender_female_label);
                UserModifyActivity.getGenderView(this.activity).setCompoundDrawablesWithIntrinsicBounds(this.activity.getResources().getDrawable(R.drawable.woman_icon), null, null, null);
                UserModifyActivity.getGenderToggleView(this.activity).setBackgroundResource(R.drawable.sex_women_icon_1);
                // Keeps the toggle's tag in step with the state now shown.
                UserModifyActivity.getGenderToggleView(this.activity).setTag("0");
            } else {
                UserModifyActivity.getGenderView(this.activity).setText(R.string.gender_male_label);
                UserModifyActivity.getGenderView(this.activity).setCompoundDrawablesWithIntrinsicBounds(this.activity.getResources().getDrawable(R.drawable.man_icon), null, null, null);
                UserModifyActivity.getGenderToggleView(this.activity).setBackgroundResource(R.drawable.sex_men_icon_1);
                UserModifyActivity.getGenderToggleView(this.activity).setTag("1");
            }
        } else if (KtvHelper.hasLength(result.message)) {
            FaceUtils.showToast(this.activity.getString(R.string.update_failed_prefix) + result.message);
        } else {
            FaceUtils.showToastResource(R.string.gender_update_failed);
        }
    }

    @Override
    public final boolean isSuccess(BaseResultJson result) {
        // Only code 100 counts as success.
        return result.code == 100;
    }

    @Override
    public final boolean isCancelled() {
        // The reply is treated as cancelled once the activity is finishing.
        return this.activity.isFinishing();
    }
}
