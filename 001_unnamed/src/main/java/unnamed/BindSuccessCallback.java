/*
 * Handles the server reply to a bind request made from the bind screen, where code 100 counts as
 * success. The progress dialog is dismissed on every reply. A success restarts the bind screen
 * with the same account and password, then closes this one.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.BindUserActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class BindSuccessCallback implements HttpResultCallback {

    private BindUserActivity activity;
    private String account;
    private String password;

    public BindSuccessCallback(BindUserActivity bindUserActivity,
                               String account, String password) {
        super();
        activity = bindUserActivity;
        this.account = account;
        this.password = password;
    }

    @Override
    public final boolean isSuccess(final BaseResultJson resultJson) {
        return resultJson.code == 100;
    }


    @Override
    public final void onResult(BaseResultJson resultJson, boolean isSuccess, Object ext) {
        BindUserActivity.getProgressDialog(activity).dismiss();
        if (isSuccess) {
            // The flag true and mode 1 are passed along with the account and password. Any
            // non-empty server message is then toasted before finishing.
            BindUserActivity.startWithAccount(activity.context, true, account, password, 1);
            if (KtvHelper.hasLength(resultJson.message)) {
                FaceUtils.showToast(resultJson.message);
            }
            activity.finish();
        } else {
            // A null message falls back to the bind email failure string, while a non-null message
            // is shown as it is.
            FaceUtils.showToast((resultJson.message == null) ? activity.getString(R.string.bind_email_failed) : resultJson.message);
        }
    }

    @Override
    public final boolean isCancelled() {
        // The request reports as cancelled once the activity's isFinish flag is set.
        return activity.isFinish;
    }

}
