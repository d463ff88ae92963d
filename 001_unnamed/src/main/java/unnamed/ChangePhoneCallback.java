/*
 * Handles the reply to a phone change made from the bind screen. The progress dialog is dismissed
 * on every reply. On code 100 the new phone is written into the current session user, if one
 * exists, and the screen closes. Otherwise the server message is toasted, or a default phone
 * failure string when the message is null.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.BindUserActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class ChangePhoneCallback implements HttpResultCallback {

    private BindUserActivity activity;
    private String phone;

    public ChangePhoneCallback(BindUserActivity bindUserActivity,
                               String phone2) {
        super();
        activity = bindUserActivity;
        phone = phone2;
    }

    @Override
    public final boolean isSuccess(final BaseResultJson resultJson) {
        return resultJson.code == 100;
    }

    @Override
    public final void onResult(BaseResultJson resultJson, boolean isSuccess, Object ext) {
        BindUserActivity.getProgressDialog(activity).dismiss();
        if (isSuccess) {
            if (UserSession.currentUser != null) {
                UserSession.currentUser.phone = phone;
            }
            activity.finish();
        } else {
            // An empty but non-null message is still shown as it is.
            FaceUtils.showToast((resultJson.message == null) ? activity.getString(R.string.bind_phone_failed) : resultJson.message);
        }
    }

    @Override
    public final boolean isCancelled() {
        return activity.isFinish;
    }

}
