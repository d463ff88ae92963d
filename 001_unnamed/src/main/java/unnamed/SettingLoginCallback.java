/*
 * Reply handler that ends by opening the privacy settings screen; isSuccess does all of the work,
 * and onResult is empty.
 */
package unnamed;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.iflytek.xmmusic.activitys.SettingActivity;
import com.iflytek.xmmusic.activitys.YinSiSettingActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.UserSettingInfo;

import org.json.JSONObject;

public final class SettingLoginCallback implements HttpResultCallback {
    private SettingActivity activity;
    private LoadingDialog dialog;


    public SettingLoginCallback(SettingActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final boolean isSuccess(BaseResultJson json) {
        // Fetches the user's settings in a separate call whose reply is returned directly; when
        // the body parses, the result replaces UserSession.userSetting, and otherwise the old
        // value stays.
        BaseResultJson settingObj = AppServerClient.request(new SignedRequest("getUserSetting"));
        if (settingObj != null) {
            UserSettingInfo info = JSON.parseObject(
                    settingObj.body, UserSettingInfo.class);
            if (info != null) {
                UserSession.userSetting = info;
            }
        }

        if (json.code == 100) {
            try {
                JSONObject object = new JSONObject(json.body);
                if (object.has("sns_uid")) {
                    object.getString("sns_uid");
                }

            } catch (Exception e) {
            }
        }

        // The dialog is dismissed and the privacy screen is started whatever json.code is; only
        // the return value reflects code 100.
        dialog.dismiss();
        activity.startActivity(new Intent(activity, YinSiSettingActivity.class));
        return json.code == 100;
    }

    @Override
    public final void onResult(BaseResultJson result, boolean success, Object data) {

    }

    @Override
    public final boolean isCancelled() {
        // Reports cancelled once the activity is finishing.
        return activity.isFinishing();
    }
}
