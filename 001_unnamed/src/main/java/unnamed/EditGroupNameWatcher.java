/*
 * Holds the edit-group name field to a length limit and refreshes the character-count label after
 * every edit. beforeTextChanged stores the text it is handed. afterTextChanged, which TextWatcher
 * calls later for the same edit, reads that stored text to decide whether to trim. The count label
 * is then set from the field's current length, whether or not a trim happened.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.iflytek.xmmusic.activitys.EditGroupActivity;

public final class EditGroupNameWatcher
	implements TextWatcher
{
	private CharSequence previousText;
	private int selectionStart;
	private int selectionEnd;
	private EditGroupActivity activity;

	public EditGroupNameWatcher(EditGroupActivity editGroupActivity)
	{
		this.activity = editGroupActivity;
	}

	@Override
	public final void afterTextChanged(Editable editable)
	{
		this.selectionStart = EditGroupActivity.getNameEdit(this.activity).getSelectionStart();
		this.selectionEnd = EditGroupActivity.getNameEdit(this.activity).getSelectionEnd();
		// When the stored text is longer than 20 characters, the character just before the cursor
		// is removed, and the field is reset and the cursor put back. For example, with selection
		// start and end at 22, the range 21 to 22 is deleted.
		if (this.previousText.length() > 20)
		{
			editable.delete(this.selectionStart - 1, this.selectionEnd);
			int cursorPosition = this.selectionStart;
			EditGroupActivity.getNameEdit(this.activity).setText(editable);
			EditGroupActivity.getNameEdit(this.activity).setSelection(cursorPosition);
		}
		int nameLength = EditGroupActivity.getNameEdit(this.activity).getText().toString().length();
		TextView countView = EditGroupActivity.getNameCountView(this.activity);
		EditGroupActivity editActivity = this.activity;
		Object[] formatArgs = new Object[1];
		formatArgs[0] = Integer.valueOf(nameLength);
		countView.setText(String.format(editActivity.getString(R.string.group_name_length_format), formatArgs));
	}

	@Override
	public final void beforeTextChanged(CharSequence oldText, int startIndex, int changedCount, int afterCount)
	{
		this.previousText = oldText;
	}

	@Override
	public final void onTextChanged(CharSequence newText, int startIndex, int beforeCount, int changedCount)
	{
	}
}
