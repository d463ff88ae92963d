/*
 * Loads another user's profile into TaUserCenterActivity. On success it hides the progress dialog,
 * gives the info fragment the UserInfo plus a KtvPersosnInfo parsed from the same body, and sets
 * the title. On error it clears the fragment, shows the server's tip and finishes the activity.
 */
package unnamed;

import com.iflytek.usr.ui.TaUserCenterActivity;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.KtvPersosnInfo;
import com.torbevo.kalaok.entitys.UserInfo;

public final class TaUserInfoCallback implements ResponseCallback {
    private TaUserCenterActivity activity;

    public TaUserInfoCallback(TaUserCenterActivity aty) {
        activity = aty;
    }

    public final void onSuccess(Object obj, BaseResultJson baseResultJson) {
        UserInfo userInfo = (UserInfo) obj;
        activity.dismissProgress();
        // The response body is parsed a second time, into KtvPersosnInfo, for the same update
        // call.
        TaUserCenterActivity.getUserInfoFrg(activity).updateUserInfo(userInfo, FastJson.parseObject(baseResultJson.body, KtvPersosnInfo.class));
        // A null user or an empty username falls back to the default title string.
        if (userInfo == null || !KtvHelper.hasLength(userInfo.username)) {
            this.activity.setTitleText(activity.getString(R.string.ta_user_default_title));
        } else {
            this.activity.setTitleText(userInfo.username);
        }
    }

    public final boolean isAlive() {
        return this.activity.isFinishing();
    }

    public final void onError(BaseResultJson baseResultJson) {
        this.activity.dismissProgress();
        TaUserCenterActivity.getUserInfoFrg(activity).updateUserInfo((UserInfo) null, (KtvPersosnInfo) null);
        FaceUtils.showToast(baseResultJson.clientForTip);
        this.activity.finish();
    }
}
