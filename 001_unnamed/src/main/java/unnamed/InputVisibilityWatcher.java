/*
 * Text watcher for the login screen's inputs. After each edit it shows the clear button only while
 * its field has text. When the watched field is the password field, it also enables the password
 * login button only when the password is non-empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.iflytek.xmmusic.xm.login.XMLoginActivity;

public final class InputVisibilityWatcher implements TextWatcher {

    private XMLoginActivity activity;
    private EditText input;
    private ImageView clearButton;

    public InputVisibilityWatcher(XMLoginActivity activity, EditText input, ImageView clearButton) {
        this.activity = activity;
        this.input = input;
        this.clearButton = clearButton;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

	@Override
	public void afterTextChanged(Editable s) {
		// The initial true is always overwritten by the length check below.
		boolean hasAnyInput = true;
		if (input.length() > 0) {
			hasAnyInput = true;
		} else {
			hasAnyInput = false;
		}
		// INVISIBLE hides the button but keeps its layout space, so the field does not shift.
		clearButton.setVisibility((hasAnyInput) ? View.VISIBLE : View.INVISIBLE);
		if (input == XMLoginActivity.getPasswordEdit(activity)) {
			XMLoginActivity.getPasswordLoginButton(activity).setEnabled(hasAnyInput);
		}
	}
}
