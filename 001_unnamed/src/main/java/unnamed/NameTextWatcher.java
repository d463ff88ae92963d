/*
 * Keeps the save button of UserNameDialog in step with its input. The button is disabled and given
 * the disabled background while the text equals the name the dialog started with, and enabled
 * otherwise.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

final class NameTextWatcher implements TextWatcher {

    private UserNameDialog dialog;

    NameTextWatcher(final UserNameDialog userNameDialog) {
        this.dialog = userNameDialog;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        String text = s.toString();
        // The comparison is exact and case-sensitive, so "Tom " enables the button when the
        // original is "Tom". Clearing the field also enables it, and NameConfirmListener then
        // rejects the empty name.
        if (text.equals(this.dialog.originalName)) {
            this.dialog.positiveButton.setEnabled(false);
            this.dialog.positiveButton.setBackgroundResource(R.drawable.anoymous_dlg_enable_bg);
        } else {
            this.dialog.positiveButton.setEnabled(true);
            this.dialog.positiveButton.setBackgroundResource(R.drawable.dialog_left_btn);
        }
    }
}
