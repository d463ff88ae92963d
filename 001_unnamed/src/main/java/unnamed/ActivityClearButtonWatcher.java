/*
 * Toggles a clear button after each edit: visible while the paired edit text has any characters,
 * invisible once it is empty. FaceUtils.initClearText attaches it for an activity.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

final class ActivityClearButtonWatcher implements TextWatcher {

	private View clearButton;
	private EditText editText;

	ActivityClearButtonWatcher(View clearButton,
			EditText editText) {
		this.clearButton = clearButton;
		this.editText = editText;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		// INVISIBLE rather than GONE keeps the button's space, so the layout does not shift as it
		// toggles.
		clearButton.setVisibility(
			editText.length() > 0 ? View.VISIBLE : View.INVISIBLE);
	}

}
