/*
 * Copies contact details from a user info reply into the session user. onResult first resets the
 * screen's loaded flag. On code 100 it parses the body, takes over the email and phone when they
 * are present, and then persists the user.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.iflytek.usr.ui.MyInfoModifyActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.UserInfo;

public final class UserInfoSaveCallback implements HttpResultCallback
{
    private MyInfoModifyActivity activity;
    private UserInfo userInfo;
    
    public UserInfoSaveCallback(final MyInfoModifyActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onResult(final BaseResultJson baseResultJson, final boolean b, final Object o) {
        MyInfoModifyActivity.resetUserDetailLoaded(this.activity, false);
        // Any exception during parsing or saving is caught and dropped, so the session user keeps
        // whatever was already set when it was thrown.
        try {
            if (baseResultJson.code == 100) {
                this.userInfo = JSON.parseObject(baseResultJson.body, UserInfo.class);
                if (this.userInfo != null) {
                    // An empty or missing email or phone in the reply keeps the stored value
                    // instead of clearing it.
                    if (KtvHelper.hasLength(this.userInfo.email)) {
                        UserSession.currentUser.email = this.userInfo.email;
                    }
                    if (KtvHelper.hasLength(this.userInfo.phone)) {
                        UserSession.currentUser.phone = this.userInfo.phone;
                    }
                    PreferencesCache.getInstance().saveObject(UserSession.currentUser);
                }
            }
        }
        catch (Exception ex) {}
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
