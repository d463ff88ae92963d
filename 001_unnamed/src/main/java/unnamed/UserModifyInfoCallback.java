/*
 * Applies the user-detail response on UserModifyActivity. It first resets the activity's
 * detail-loaded flag; then, on code 100, it copies a non-empty email and phone from the parsed
 * UserInfo into the session user and saves it.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.iflytek.usr.ui.UserModifyActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.UserInfo;

public final class UserModifyInfoCallback implements HttpResultCallback {
    private UserModifyActivity activity;
    private UserInfo userInfo;

    public UserModifyInfoCallback(UserModifyActivity aty) {
        this.activity = aty;
    }

    public final void onResult(BaseResultJson baseResultJson, boolean success, Object userData) {
        // Runs before the try, so the flag is reset whatever the response holds.
        UserModifyActivity.resetDetailLoaded(this.activity, false);
        // Any exception, such as a parse failure, silently ends processing.
        try {
            if (baseResultJson.code == 100) {
                this.userInfo = JSON.parseObject(baseResultJson.body, UserInfo.class);
                if (this.userInfo != null) {
                    // Empty values from the server leave the stored email or phone untouched.
                    if (KtvHelper.hasLength(this.userInfo.email)) {
                        UserSession.currentUser.email = this.userInfo.email;
                    }
                    if (KtvHelper.hasLength(this.userInfo.phone)) {
                        UserSession.currentUser.phone = this.userInfo.phone;
                    }
                    PreferencesCache.getInstance().saveObject(UserSession.currentUser);
                }
            }
        } catch (Exception e) {
        }
    }

    public final boolean isSuccess(BaseResultJson result) {
        return result.code == 100;
    }

    public final boolean isCancelled() {
        return this.activity.isFinishing();
    }
}
