/*
 * Handles the server reply to a birthday change. On success it stores the new value in the current
 * user, refreshes the birthday and constellation views, and saves the user to the preferences
 * cache. On failure it shows the server message, or a default toast when there is none. The
 * progress dialog is dismissed in both cases.
 */
package unnamed;

import com.iflytek.usr.ui.UserModifyActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.Date;

/**
 * 用户资料生日信息更新回调
 *
 */
public final class BirthdayUpdateCallback implements HttpResultCallback {
    private long birthday;
    private UserModifyActivity activity;

    public BirthdayUpdateCallback(UserModifyActivity activity, long birthday) {
        this.activity = activity;
        this.birthday = birthday;
    }

    @Override
    public final void onResult(BaseResultJson result, boolean isSuccess, Object obj) {
        UserModifyActivity.getProgressDialog(this.activity).dismiss();
        if (isSuccess) {
            UserSession.currentUser.birthday = birthday;
            // birthday is kept in seconds and multiplied by 1000 for Date, e.g. 86400 becomes
            // 86,400,000 ms.
            UserModifyActivity.getBirthdayView(this.activity).setText(UserModifyActivity.getDateFormat(this.activity).format(new Date(UserSession.currentUser.birthday * 1000)).toString());
            UserModifyActivity.getConstellationView(this.activity).setText(DateUtils.getConstellation(DateUtils.fromMillis(UserSession.currentUser.birthday * 1000)));
            PreferencesCache.getInstance().saveObject(UserSession.currentUser);
        } else if (KtvHelper.hasLength(result.message)) {
            FaceUtils.showToast(this.activity.getString(R.string.update_failed_prefix) + result.message);
        } else {
            FaceUtils.showToastResource(R.string.birthday_update_failed);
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
