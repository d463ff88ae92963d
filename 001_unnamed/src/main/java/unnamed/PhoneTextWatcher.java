/*
 * Watches one input field on BindPhoneActivity and, after each change, shows the field's clear
 * button only while the field has text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.iflytek.xmmusic.xm.login.BindPhoneActivity;

public final class PhoneTextWatcher implements TextWatcher {
    private ImageView clearButton;
    private EditText input;
    private BindPhoneActivity activity;
    public PhoneTextWatcher(BindPhoneActivity rootAct, EditText target, ImageView reset) {
        this.activity = rootAct;
        this.input   = target;
        this.clearButton = reset;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean hasText = false;
        if(input.length() > 0) {
            hasText = true;
        }

        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the field empties.
        clearButton.setVisibility(hasText?View.VISIBLE:View.INVISIBLE);
        // Only the code field controls the submit button: typing one digit there enables submit
        // and clearing it disables it again, while watchers on other fields leave it alone.
        if(input == BindPhoneActivity.getCodeEdit(activity)) {
            BindPhoneActivity.getSubmitButton(activity).setEnabled(hasText);
        }

    }
}
