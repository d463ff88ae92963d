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

	public EditGroupNameWatcher(EditGroupActivity paramEditGroupActivity)
	{
		this.activity = paramEditGroupActivity;
	}

	@Override
	public final void afterTextChanged(Editable paramEditable)
	{
		this.selectionStart = EditGroupActivity.getNameEdit(this.activity).getSelectionStart();
		this.selectionEnd = EditGroupActivity.getNameEdit(this.activity).getSelectionEnd();
		// Above 20 characters, the character before the cursor, plus any selection, is deleted.
		// For example, with the cursor at 21, delete(20, 21) removes one character.
		if (this.previousText.length() > 20)
		{
			paramEditable.delete(this.selectionStart - 1, this.selectionEnd);
			int i = this.selectionStart;
			// setText moves the cursor, so the start saved before the call is restored after it.
			EditGroupActivity.getNameEdit(this.activity).setText(paramEditable);
			EditGroupActivity.getNameEdit(this.activity).setSelection(i);
		}
		// The counter reflects the length after any trim.
		int j = EditGroupActivity.getNameEdit(this.activity).getText().toString().length();
		TextView localTextView = EditGroupActivity.getNameCountView(this.activity);
		EditGroupActivity localEditGroupActivity = this.activity;
		Object[] arrayOfObject = new Object[1];
		arrayOfObject[0] = Integer.valueOf(j);
		localTextView.setText(String.format(localEditGroupActivity.getString(R.string.group_name_length_format), arrayOfObject));
	}

	@Override
	public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
	{
		// afterTextChanged checks the length of this reference.
		this.previousText = paramCharSequence;
	}

	@Override
	public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
	{
	}
}
