/*
 * Ends the welcome screen's app-settings request by calling WelcomeActivity.enterHome. On a
 * code-100 reply it passes the server's online-room flag, and on any other code or on error it
 * passes false.
 */
package unnamed;

import com.iflytek.common.entity.AppSettingEntity;
import com.iflytek.utils.json.FastJson;
import com.iflytek.xmmusic.activitys.WelcomeActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class AppSettingCallback implements ResponseCallback {
    private WelcomeActivity activity;

    public AppSettingCallback(WelcomeActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onSuccess(Object result, BaseResultJson result2) {
        AppSettingEntity appSetting;
        BaseResultJson data = (BaseResultJson) result;
        data.toString();
        Logger.log();
        // Code 100 is the success code checked across these callbacks. Any other reply sends the
        // user home with the online room off.
        if (data == null || data.code != 100) {
            WelcomeActivity.enterHome(this.activity, false);
            return;
        }
        // The settings arrive as JSON text in the reply body and are read with FastJson.
        appSetting = FastJson.parseObject(data.body, AppSettingEntity.class);
        WelcomeActivity.enterHome(this.activity, appSetting.isOnlineRoomOpen());
    }

    @Override
    public final boolean isAlive() {
        return false;
    }

    @Override
    public final void onError(BaseResultJson result) {
        WelcomeActivity.enterHome(this.activity, false);
    }
}
