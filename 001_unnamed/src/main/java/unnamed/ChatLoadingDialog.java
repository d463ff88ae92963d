package unnamed;

import android.app.Activity;

/**
 * Loading dialog of the chat page.
 */
public final class ChatLoadingDialog extends LoadingDialog {

    public ChatLoadingDialog(Activity activity, boolean cancelable) {
        super(activity);
        setCancelable(cancelable);
    }

    /**
     * Replaces the message; the dialog is shown separately.
     */
    public final void showMessage(String message) {
        setMessage(message);
    }
}
