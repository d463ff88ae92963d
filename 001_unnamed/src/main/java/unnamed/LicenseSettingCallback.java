/*
 * Both outcomes end the activity's progress dialog: success makes its licence fragment load, and
 * failure shows the server's tip as a toast.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.UserLicenseActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * Shows the user licence once the app setting that holds it is loaded.
 */
public final class LicenseSettingCallback implements PageResponseCallback<Object> {
    private UserLicenseActivity activity;

    public LicenseSettingCallback(UserLicenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result, BaseResultJson resultJson, int page) {
        // Nothing is touched once the activity is finishing, so a late reply does no work on a
        // closing screen.
        if (activity.isFinishing()) {
            return;
        }
        activity.dismissProgress();
        UserLicenseActivity.getLicenseFragment(activity).loadLicense();
    }

    @Override
    public final void onError(BaseResultJson resultJson, int page) {
        if (activity.isFinishing()) {
            return;
        }
        activity.dismissProgress();
        FaceUtils.showToast(resultJson.clientForTip);
    }
}
