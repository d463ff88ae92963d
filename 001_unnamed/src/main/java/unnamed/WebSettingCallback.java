/*
 * Handles the response for the settings web page. On success it shows a CommonWebViewFrg with the
 * activity's setting URL in R.id.content, or it shows a toast and finishes when that URL is empty.
 * On error it shows the server's tip or a network failure message.
 */
package unnamed;

import com.iflytek.ui.base.ComAppsettingWebActivity;
import com.iflytek.ui.base.CommonWebViewFrg;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * 设置中的网页回调
 */
public final class WebSettingCallback implements PageResponseCallback {

    /** web显示Activity */
    private ComAppsettingWebActivity activity;

    public WebSettingCallback(ComAppsettingWebActivity activity2) {
        activity = activity2;
    }

    @Override
    public final void onSuccess(Object action, BaseResultJson resp, int flag) {
        activity.dismissProgress();
        String data = activity.getSettingUrl();
        if (KtvHelper.hasLength(data)) {
            CommonWebViewFrg.show(activity.getSupportFragmentManager(), R.id.content, data);
        } else {
            FaceUtils.showToast("页面数据为空");
            activity.finish();
        }
    }

   
    @Override
    public final void onError(BaseResultJson resp, int flag) {
      
        // The server's clientForTip text is used when it has length; resp must not be null here.
        FaceUtils.showToast(KtvHelper.hasLength(resp.clientForTip) ? resp.clientForTip : activity
                .getString(R.string.net_request_fail));
        activity.dismissProgress();

    }
}
