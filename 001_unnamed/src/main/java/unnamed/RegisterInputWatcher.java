/*
 * Drives the email suggestion popup on the register screen. After each edit, non-empty text ties
 * the popup to the email input and filters it by the typed text, and empty text dismisses the
 * popup.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.iflytek.xmmusic.activitys.RegisterActivity;

public final class RegisterInputWatcher implements TextWatcher {
    private RegisterActivity activity;

    public RegisterInputWatcher(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int startIndex, int beforeCount, int changedCount) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int startIndex, int changedCount, int afterCount) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (editable.length() != 0) {
            // The anchor is set again on every edit, before filtering, so the popup always refers
            // to the email input.
            RegisterActivity.getPopupHelper(this.activity).setAnchor( RegisterActivity.getEmailInput(this.activity));
            RegisterActivity.getPopupHelper(this.activity).filter( editable.toString());
            return;
        }
        RegisterActivity.getPopupHelper(this.activity).dismiss();
    }
}
