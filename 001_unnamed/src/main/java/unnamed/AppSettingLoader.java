/*
 * Fetches the "appSetting" response on a background thread and passes the outcome to a
 * PageResponseCallback. doInBackground sends a SignedRequest through AppServerClient, and onResult
 * branches on the result code. Code 100 parses the body into an AppSettingEntity, stores it in
 * UserSession and reports success; any other code reports an error.
 */
package unnamed;

import com.iflytek.common.entity.AppSettingEntity;
import com.iflytek.utils.json.FastJson;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class AppSettingLoader implements BackgroundTask {

    /**
     * May be null. On success the parsed setting is still stored, but nothing is notified.
     */
    private PageResponseCallback callback;

    public AppSettingLoader(PageResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object doInBackground() {
        BaseResultJson result = AppServerClient.request(
                new SignedRequest("appSetting"));
        // A null response becomes an empty result so onResult always gets an object.
        if (result == null) {
            result = new BaseResultJson();
        }
        return result;
    }

    @Override
    public void onResult(Object data) {
        BaseResultJson result = (BaseResultJson) data;
        if (result == null || result.code != 100) {// error
            if (callback != null) {
                // An empty tip is replaced with the common request-fail string, so the error
                // callback always carries a message.
                if (KtvHelper.isEmptyString(result.clientForTip)) {
                    result.clientForTip = KtvApplication.getInstance()
                            .getString(R.string.common_request_fail);
                }
                callback.onError(result, 0);
            }
        } else {// success
            AppSettingEntity setting = null;
            try {
                setting = FastJson.parseObject(result.body,
                        AppSettingEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If parsing throws, the stack trace is printed and null is still stored as the
            // setting.
            UserSession.setAppSetting(setting);
            if (callback != null) {
                callback.onSuccess(null, result, 0);
            }
        }
    }
}
