/*
 * Applies the user-detail response to UserCenterActivity. On code 100 it parses a UserInfo, copies
 * a non-empty email and phone into the session user, shows the K-coin and experience values and
 * saves the session user to the preferences cache.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.iflytek.usr.ui.UserCenterActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.UserInfo;

public final class UserCenterInfoCallback implements HttpResultCallback {
    private UserCenterActivity activity;
    private UserInfo userInfo;

    public UserCenterInfoCallback(UserCenterActivity activity) {
        this.activity = activity;
    }

    /**
     * Handles code 100 itself and ignores success.
     */
    public final void onResult(BaseResultJson baseResultJson, boolean success, Object userData) {
        // Any exception, such as a parse failure, silently ends processing; steps after the
        // failing one do not run.
        try {
            if (baseResultJson.code == 100) {
                this.userInfo = JSON.parseObject(baseResultJson.body, UserInfo.class);
                if (this.userInfo != null) {
                    // Only non-empty values overwrite, so an empty server field keeps the stored
                    // email or phone.
                    if (KtvHelper.hasLength(this.userInfo.email)) {
                        UserSession.currentUser.email = this.userInfo.email;
                    }
                    if (KtvHelper.hasLength(this.userInfo.phone)) {
                        UserSession.currentUser.phone = this.userInfo.phone;
                    }
                    // Numbers are shown as plain decimal text, e.g. 1500 becomes "1500".
                    UserCenterActivity.getKCoinView(activity).setText(String.valueOf(this.userInfo.kCoin));
                    UserCenterActivity.getExpView(activity).setText(String.valueOf(this.userInfo.exp));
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
