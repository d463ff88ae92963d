package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.iflytek.baidu.push.BaiduCustomJsonObj;
import com.iflytek.custommv.entity.MvStatusMessage;
import com.iflytek.xmmusic.ui.main.NewMainActivity;
import com.iflytek.xmmusic.xm.login.XMLoginActivity;
import com.torbevo.kalaok.entitys.EncryptMsg;
import com.torbevo.kalaok.entitys.UserInfo;

/**
 * Helpers of the login, mall, room order and MV screens.
 */
public final class CommonUtil {

    private CommonUtil() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(String value) {
        return value == null || value.trim().length() == 0;
    }

    /**
     * At most two decimals, rounded down: 12.5 gives "12.5", 3.0 gives "3".
     */
    public static String formatPrice(float price) {
        return KtvHelper.formatFloat(price);
    }

    /**
     * The request the factory describes, ready to be sent.
     */
    public static <T> ApiRequest<T> request(RequestFactory<T> factory) {
        return factory.ensureParams();
    }

    // ---- sign-in

    /**
     * Uid of the user cached at the last sign-in, or null.
     */
    public static String getSavedUid(Context context) {
        UserInfo info = PreferencesCache.getInstance().getObject(UserInfo.class);
        return info == null ? null : String.valueOf(info.uid);
    }

    /**
     * True when the uid is a real user's (not the default uid 1) and the cached user of that uid
     * has a token.
     */
    public static boolean isTokenValid(String uid) {
        if (isBlank(uid) || "1".equals(uid)) {
            return false;
        }
        UserInfo info = PreferencesCache.getInstance().getObject(UserInfo.class);
        return info != null && uid.equals(String.valueOf(info.uid)) && isNotEmpty(info.utoken);
    }

    /**
     * Asks for the user's details with the cached token, which tells whether the token still
     * holds.
     *
     * @param showError unused by the request itself; kept for the caller's signature
     */
    public static void refreshToken(String uid, Context context, HttpResultCallback callback, boolean showError) {
        UserInfo info = PreferencesCache.getInstance().getObject(UserInfo.class);
        if (info != null) {
            UserSession.postHeader.uid = uid;
            UserSession.postHeader.utoken = info.utoken;
        }
        SignedRequest request = new SignedRequest("userDetail");
        request.putString("uid", uid);
        AppServerClient.send(request, callback);
    }

    /**
     * Signs in again with the account and password digest saved at the last local sign-in.
     */
    public static void startAuth(Context context, HttpResultCallback callback) {
        SharedPreferences userTable = context.getSharedPreferences("user_table", 0);
        String account = userTable.getString("email", null);
        String password = userTable.getString("passwd", null);
        String passwordMd5 = userTable.getString("passwdMd5", null);
        SignedRequest request = new SignedRequest("login");
        if (DateUtils.isEmail(account)) {
            request.putString("email", account);
        } else {
            request.putString("phone", account);
        }
        request.putString("passwd", passwordMd5 != null ? passwordMd5 : DateUtils.encodePassword(password));
        AppServerClient.send(request, callback);
    }

    public static void startLogin(Context context) {
        XMLoginActivity.start(context);
    }

    // ---- navigation

    /**
     * Enters the last room, or asks for a room number when there is none.
     */
    public static void openRoomEntry(Activity activity) {
        new RoomEntryHelper(activity).enterOrCreateRoom(null);
    }

    /**
     * Brings the home screen to the front; the launch info is not read.
     */
    public static void openHome(Context context, BaiduCustomJsonObj info) {
        NewMainActivity.start(context);
    }

    // ---- MV

    /**
     * The MV status push inside the message, or null when it holds none.
     */
    public static MvStatusMessage parseStatusMessage(EncryptMsg msg) {
        try {
            return JSON.parseObject(msg.findDecryptData(), MvStatusMessage.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * True once the MV is no longer being made or ordered (success, warning or error).
     */
    public static boolean isFinalState(int stateCode) {
        return !MyMvListController.isProcessingCode(stateCode)
                && !MyMvListController.isOrderingCode(stateCode);
    }

    /**
     * Asks the server to make the MV again ("reMakeMv").
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void submitMvRequest(int mvid, ResponseCallback callback) {
        new ReMakeMvRequest(mvid).ensureParams().executeAsync(callback);
    }

    /**
     * Loads one of the user's MVs ("myMvDetail").
     */
    @SuppressWarnings("unchecked")
    public static void fetchMvById(int mvid, ResponseCallback callback) {
        new MvDetailRequest("myMvDetail", mvid).executeAsync(callback);
    }
}
