/*
 * Handles the server reply to a birthday change on the profile edit screen. isSuccess treats code
 * 100 as success, and isCancelled reports whether the screen is finishing. On success, onResult
 * closes the loading dialog, stores the new birthday in the session user, redraws the date and
 * constellation texts and persists the user. On failure it shows a toast.
 */
package unnamed;

import com.iflytek.usr.ui.MyInfoModifyActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.Date;

public final class BirthdaySaveCallback implements HttpResultCallback
{
    private MyInfoModifyActivity activity;
    /**
     * Birthday in seconds since the epoch, which is why it is multiplied by 1000 before it becomes
     * a Date.
     */
    private long birthday;
    
    public BirthdaySaveCallback(final MyInfoModifyActivity activity, final long birthday) {
        this.activity = activity;
        this.birthday = birthday;
    }
    
    @Override
    public final void onResult(final BaseResultJson baseResultJson, final boolean b, final Object o) {
        MyInfoModifyActivity.getLoadingDialog(this.activity).dismiss();
        if (b) {
            UserSession.currentUser.birthday = this.birthday;
            MyInfoModifyActivity.getBirthdayText(this.activity).setText((CharSequence)MyInfoModifyActivity.getDateFormat(this.activity).format(new Date(UserSession.currentUser.birthday * 1000L)).toString());
            MyInfoModifyActivity.getConstellationText(this.activity).setText((CharSequence)DateUtils.getConstellation(DateUtils.fromMillis(UserSession.currentUser.birthday * 1000L)));
            PreferencesCache.getInstance().saveObject(UserSession.currentUser);
            return;
        }
        // The server message is appended to the failure text when it has length; otherwise a
        // generic update error is shown.
        if (KtvHelper.hasLength(baseResultJson.message)) {
            FaceUtils.showToast(this.activity.getString(R.string.tv_modify_fail_tip) + baseResultJson.message);
            return;
        }
        FaceUtils.showToastResource(R.string.tv_senior_update_error);
    }
    
    @Override
    public final boolean isSuccess(final BaseResultJson baseResultJson) {
        return baseResultJson.code == 100;
    }
    
    @Override
    public final boolean isCancelled() {
        return this.activity.isFinishing();
    }
}
