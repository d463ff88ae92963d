/*
 * Keeps the logged-in user in process state and in storage. refreshCurrentUser reloads the cached
 * UserInfo and logs out when none is found. saveUser copies uid and utoken into
 * UserSession.postHeader, makes the user current, passes it to KtvHelper.saveUserInfo, starts
 * AppService for its uid and writes it back to PreferencesCache. An instance only holds the
 * LoginStatusListener in a LoginCallbackHolder for request callbacks to share.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.entitys.UserInfo;
import com.torbevo.kalaok.service.AppService;

public final class UserSessionManager {
    public LoginCallbackHolder holder = new LoginCallbackHolder();

    public UserSessionManager(LoginStatusListener loginListener) {
        holder.listener = loginListener;
    }

    public static void refreshCurrentUser() {
        UserInfo cachedUser = PreferencesCache.getInstance().getObject(UserInfo.class);
        if (cachedUser == null) {
            //提取不到用户缓存
            FaceUtils.logout(KtvApplication.getInstance());
            return;
        }
        if (cachedUser.registerType != null && cachedUser.registerType.equals("7")) {
            //注册类型为 "7" 时改用当前用户
            cachedUser = UserSession.getCurrentUser();
            // The logout happens first. The current user is then saved in place of the cached one
            // only if it exists and is not the default user.
            FaceUtils.logout(KtvApplication.getInstance());
            if (cachedUser == null || cachedUser.isDefaultUser()) {
                return;
            }
        }
        saveUser(cachedUser);
    }

    public static void saveUser(UserInfo cachedUser) {
        if (cachedUser != null) {
            UserSession.postHeader.uid = "" + cachedUser.uid;
            UserSession.postHeader.utoken = cachedUser.utoken;
            // The previous token is read before setCurrentUser replaces the user, so that it can
            // be restored below.
            String uToken = UserSession.currentUser == null ? null : UserSession.currentUser.utoken;
            UserSession.setCurrentUser(cachedUser);
            KtvHelper.saveUserInfo(cachedUser);
            // A user that arrives without a token keeps the previous session's token, in both the
            // current user and the post header; if there was no previous user, the token stays
            // null.
            if (KtvHelper.isNullOrEmpty(cachedUser.utoken)) {
                UserSession.currentUser.utoken = uToken;
                UserSession.postHeader.utoken = uToken;
            }
            AppService.startWithUid(cachedUser.uid + "");
            PreferencesCache.getInstance().saveObject(cachedUser);
        }
    }
}
