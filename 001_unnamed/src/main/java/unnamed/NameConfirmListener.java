/*
 * Handler for the save button of UserNameDialog. An empty input shows a toast. Otherwise it shows
 * a wait dialog and sends a completeUser request carrying the typed name, and UpdateNameCallback
 * dismisses the wait dialog and handles the outcome.
 */
package unnamed;

import android.view.View;

final class NameConfirmListener implements IndexedClickListener {
    private UserNameDialog dialog;

    NameConfirmListener(final UserNameDialog userNameDialog) {
        this.dialog = userNameDialog;
    }

    @Override
    public final void onClick(final View v, final int which) {
        if (this.dialog.nameInput.length() <= 0) {
            FaceUtils.showToastResource(R.string.nickname_empty_tip);
        } else {
            // The static UserNameDialog.activity belongs to whichever dialog was constructed most
            // recently.
            final LoadingDialog loadingDialog = new LoadingDialog(UserNameDialog.activity);
            loadingDialog.setMessage(UserNameDialog.activity.getString(R.string.progress_please_wait));
            loadingDialog.show();

            final SignedRequest request = new SignedRequest("completeUser");
            request.putString("username", this.dialog.nameInput.getText().toString());

            AppServerClient.send(request, new UpdateNameCallback(this.dialog, loadingDialog));
        }
    }
}
