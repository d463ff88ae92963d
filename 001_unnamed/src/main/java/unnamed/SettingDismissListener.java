/*
 * Finishes a logout request: the loading dialog is always dismissed first, then success runs the
 * settings screen's post-logout handling and failure shows the logout-failed toast.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.SettingActivity;

public final class SettingDismissListener implements ResultCallback {

    private SettingActivity activity;
    private LoadingDialog dialog;

    public SettingDismissListener(SettingActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onResult(String message, boolean success) {
        dialog.dismiss();
        if (success) {
            SettingActivity.onLogoutSuccess(activity);
        } else {
            FaceUtils.showToastResource(R.string.logout_failed);
        }
    }
}
