/*
 * Handles the completeUser reply for UserNameDialog. Success means code 100; the session user's
 * name is then set from the dialog's input, marked as changed, and saved through PreferencesCache.
 * In both cases the loading dialog is dismissed first and a toast reports the outcome. The request
 * counts as cancelled once the dialog's activity is finishing.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class UpdateNameCallback implements HttpResultCallback {
    private UserNameDialog dialog;
    private LoadingDialog loadingDialog;

    UpdateNameCallback(final UserNameDialog userNameDialog, final LoadingDialog loadingDialog) {
        this.dialog = userNameDialog;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final boolean isCancelled() {
        return UserNameDialog.activity.isFinishing();
    }

    @Override
    public final boolean isSuccess(final BaseResultJson result) {
        return result.code == 100;
    }

    @Override
    public final void onResult(final BaseResultJson result, final boolean success, final Object userData) {
        loadingDialog.dismiss();

        if (success) {
            if (UserSession.currentUser != null) {
                // The name is read from the input when the reply arrives, so any edits made while
                // waiting are what gets stored.
                UserSession.currentUser.username = this.dialog.nameInput.getText().toString();
                UserSession.currentUser.setNameChanged("1");
            }

            final PreferencesCache preferencesCache = PreferencesCache.getInstance();
            preferencesCache.saveObject(UserSession.currentUser);

            FaceUtils.showToastResource(R.string.nickname_update_success);
        } else {
            FaceUtils.showToastResource(R.string.update_failed_prefix);
        }

    }
}
