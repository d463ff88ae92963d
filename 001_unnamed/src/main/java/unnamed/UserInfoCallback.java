/*
 * Loads the signed-in user's detail for MyUserCenterFrg. isSuccess parses the body on code 100,
 * then updates and saves the session user. onResult then either refreshes the coin, music and room
 * sections or schedules a retry one second later.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.iflytek.usr.ui.MyUserCenterFrg;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.UserInfo;

public final class UserInfoCallback implements HttpResultCallback {
    final MyUserCenterFrg fragment;
    private UserInfo userInfo;

    public UserInfoCallback(MyUserCenterFrg frg) {
        fragment = frg;
    }

    public final void onResult(BaseResultJson result, boolean success, Object obj) {
        if (!success) {
            // A retry is scheduled only while the fragment's request count is below 2: counts 0
            // and 1 retry, and 2 or more stop.
            if (MyUserCenterFrg.getRequestCount(fragment) < 2) {
                UiThreadHelper.postDelayed(1000L, new UserCenterRefresher(this));
            }
        } else if (!(this.userInfo == null || MyUserCenterFrg.isDestroyed(fragment))) {
            MyUserCenterFrg.getCoinSection(fragment).refresh();
            MyUserCenterFrg.getMusicSection(fragment).refreshCardState();
            MyUserCenterFrg.getRoomSection(fragment).refreshWxBindState();
            MyUserCenterFrg.getAdapter(fragment).notifyDataSetChanged();
        }
    }

    public final boolean isSuccess(BaseResultJson result) {
        boolean success = false;
        if (result.code == 100) {
            // Code 100 counts as success even when parsing yields null.
            userInfo = JSON.parseObject(result.body, UserInfo.class);
            // The session user is updated and saved only when parsing succeeded and the fragment
            // is not destroyed.
            if (!(userInfo == null || MyUserCenterFrg.checkDestroyed(fragment))) {
                UserSession.currentUser.updateUserDetailData(userInfo);
                PreferencesCache.getInstance().saveObject(UserSession.currentUser);
            }
            success = true;
        }
        return success;
    }

    public final boolean isCancelled() {
        return MyUserCenterFrg.wasDestroyed(fragment);
    }
}
