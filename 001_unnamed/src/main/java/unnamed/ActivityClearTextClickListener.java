/*
 * Empties the given edit text when its clear button is clicked, and the paired text watcher then
 * hides that button.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

final class ActivityClearTextClickListener implements View.OnClickListener {

	private EditText editText;

	ActivityClearTextClickListener(
			EditText editText) {
		this.editText = editText;
	}

	@Override
	public final void onClick(View v) {
		editText.setText("");

	}
}
