/*
 * When a dialog is cancelled, passes the activity's progress dialog, fetched through the static
 * accessor, to its onProgressDialogCreated.
 */
package unnamed;

import android.content.DialogInterface;

import com.iflytek.ui.base.BaseFragmentActivity;

/**
 * 对话框停止响应
 */
public final class ActivityCancelListener implements DialogInterface.OnCancelListener {
    /**应用Activity*/
    private BaseFragmentActivity baseFragmentActivity;

    public ActivityCancelListener(BaseFragmentActivity baseFragmentActivity2) {
        baseFragmentActivity = baseFragmentActivity2;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Passes the activity's current progress dialog; the cancelled dialog argument is not
        // used.
        baseFragmentActivity.onProgressDialogCreated(BaseFragmentActivity
                .getProgressDialog(baseFragmentActivity));
    }
}
