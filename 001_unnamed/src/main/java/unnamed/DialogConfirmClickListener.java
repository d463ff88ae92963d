/*
 * Closes the single-column wheel dialog on confirm, first passing the dialog's current
 * selectedIndex to its IndexSelectedListener when one is set.
 */
package unnamed;

import android.view.View;

final class DialogConfirmClickListener implements View.OnClickListener {

    DialogConfirmClickListener(SingleColWheelDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onIndexSelected(dialog.selectedIndex);
        }
        dialog.dismiss();
    }

    private SingleColWheelDialog dialog;
}
