/*
 * Wraps one LoadingDialog that starts with the now_loading message. show and dismiss check whether
 * the dialog is showing, so repeated calls do nothing, and each method does nothing when the
 * context is null.
 */
package unnamed;

import android.content.Context;

public final class LoadingDialogHelper {
    private LoadingDialog dialog;
    private Context context;

    public LoadingDialogHelper(Context context) {
        this.context = context;
        // A new instance's dialog field is always null here, so a dialog is always created.
        if (dialog == null) {
            dialog = new LoadingDialog(this.context);
        }
        dialog.setMessage(this.context.getString(R.string.now_loading));
    }

    public final void show() {
        if (context != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    public final void dismiss() {
        if (context != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public final void setMessage(String msg) {
        if (context != null) {
            dialog.setMessage(msg);
        }
    }
}
