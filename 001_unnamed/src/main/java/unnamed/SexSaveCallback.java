/*
 * Applies a confirmed gender change to the session user and the profile edit screen. isSuccess
 * treats code 100 as success, and isCancelled reports whether the screen is finishing. On success,
 * onResult stores the parsed sex, persists the user, then sets the text, icon, button background
 * and button tag for female or male. On failure it shows a toast.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.iflytek.usr.ui.MyInfoModifyActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class SexSaveCallback implements HttpResultCallback
{
    private MyInfoModifyActivity activity;
    /**
     * Sex as a decimal string parsed with Integer.valueOf. A non-numeric value throws
     * NumberFormatException before the session user is changed.
     */
    private String sex;
    
    public SexSaveCallback(final MyInfoModifyActivity activity, final String sex) {
        this.activity = activity;
        this.sex = sex;
    }
    
    @Override
    public final void onResult(final BaseResultJson baseResultJson, final boolean b, final Object o) {
        MyInfoModifyActivity.getLoadingDialog(this.activity).dismiss();
        if (b) {
            UserSession.currentUser.sex = Integer.valueOf(this.sex);
            PreferencesCache.getInstance().saveObject(UserSession.currentUser);
            // Only 0 is shown as female. 1, 2 or any other value gets the male text, icon and blue
            // button, and the tag is set to "0" or "1" to match.
            if (UserSession.currentUser.sex == 0) {
                MyInfoModifyActivity.getSexText(this.activity).setText(R.string.female);
                MyInfoModifyActivity.getSexText(this.activity).setCompoundDrawablesWithIntrinsicBounds(this.activity.getResources().getDrawable(R.drawable.ic_female), (Drawable)null, (Drawable)null, (Drawable)null);
                MyInfoModifyActivity.getSexButton(this.activity).setBackgroundResource(R.drawable.btn_sex_button);
                MyInfoModifyActivity.getSexButton(this.activity).setTag("0");
                return;
            }
            MyInfoModifyActivity.getSexText(this.activity).setText(R.string.male);
            MyInfoModifyActivity.getSexText(this.activity).setCompoundDrawablesWithIntrinsicBounds(this.activity.getResources().getDrawable(R.drawable.ic_male), (Drawable)null, (Drawable)null, (Drawable)null);
            MyInfoModifyActivity.getSexButton(this.activity).setBackgroundResource(R.drawable.btn_sex_button_blue);
            MyInfoModifyActivity.getSexButton(this.activity).setTag("1");
        }
        else {
            if (KtvHelper.hasLength(baseResultJson.message)) {
                FaceUtils.showToast(this.activity.getString(R.string.tv_modify_fail_tip) + baseResultJson.message);
                return;
            }
            FaceUtils.showToastResource(R.string.modify_sex_fail_tip);
        }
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
