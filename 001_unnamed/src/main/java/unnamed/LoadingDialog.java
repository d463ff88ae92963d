package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Spinner dialog with a one-line message, shown while a request runs.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
        setIndeterminate(true);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Sets the message and shows the dialog.
     */
    public final void showLoading(String message) {
        setMessage(message);
        show();
    }
}
