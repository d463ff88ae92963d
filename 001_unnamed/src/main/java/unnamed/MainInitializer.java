/*
 * Startup sequence for the main activity, run entirely in the constructor in this order. It
 * registers notification receivers, refreshes the current user and initializes the shared post
 * header from the session. It then tries to rejoin the last room, starts a location upload, and
 * opens any payload delivered under homeluanch.
 */
package unnamed;

import android.content.Intent;

import com.iflytek.baidu.push.BaiduCustomJsonObj;
import com.iflytek.xmmusic.ui.main.MainActivity;
import com.torbevo.kalaok.entitys.PostHeader;

/**
 * <p/>
 * main activity 初始化时连续发送的服务请求
 */
public final class MainInitializer {
    public NotificationHandler bootstrap;

    public MainInitializer(MainActivity mainActivity) {
        this.bootstrap = new NotificationHandler(mainActivity);
        this.bootstrap.registerReceivers();

        UserSessionManager.refreshCurrentUser(); // 刷新当前用户状态

        PostHeader.initHeader(UserSession.postHeader);
        // 不在房间中且有上次进入的房间号时，尝试进入房间
        if ((!UserSession.hasRoom())
                && (KtvHelper.hasLength(KtvHelper.getLastComeInNumber(mainActivity)))) {
            // The rejoin attempt runs only when the session has no room but a last room number is
            // stored. LoginResultListener handles the outcome.
            new RoomEntryHelper(mainActivity)
                    .checkRoomAndEnter(new LoginResultListener(this,
                            mainActivity));
        }

        // 上传地理位置
        new LocationUploader();

        if (mainActivity.getIntent().getExtras() != null) {
            if (mainActivity.getIntent().getExtras()
                    .getSerializable("homeluanch") != null) {
                BaiduCustomJsonObj pushPayload = (BaiduCustomJsonObj) mainActivity
                        .getIntent().getExtras()
                        .getSerializable("homeluanch");
                Intent pushIntent = PushIntentFactory.createIntent(mainActivity,
                        pushPayload);
                mainActivity.startActivity(pushIntent);
            }
        }
    }
}
