package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.iflytek.xmmusic.activitys.CreateGroupActivity;

public final class CreateGroupNameWatcher
	implements TextWatcher
{
	private CharSequence previousText;
	private int selectionStart;
	private int selectionEnd;
	private CreateGroupActivity activity;

	public CreateGroupNameWatcher(CreateGroupActivity paramCreateGroupActivity)
	{
		this.activity = paramCreateGroupActivity;
	}

	@Override
	public final void afterTextChanged(Editable paramEditable)
	{
		this.selectionStart = CreateGroupActivity.getNameEdit(this.activity).getSelectionStart();
		this.selectionEnd = CreateGroupActivity.getNameEdit(this.activity).getSelectionEnd();
		// Over 20 characters, the character before the cursor, plus any selected range, is
		// removed. For example, with the cursor at 21 and no selection, delete(20, 21) drops one
		// character.
		if (this.previousText.length() > 20)
		{
			paramEditable.delete(this.selectionStart - 1, this.selectionEnd);
			int i = this.selectionStart;
			// setText moves the cursor, so the position saved before the call is restored after
			// it.
			CreateGroupActivity.getNameEdit(this.activity).setText(paramEditable);
			CreateGroupActivity.getNameEdit(this.activity).setSelection(i);
		}
		// The counter always shows the current length, whether or not the text was trimmed.
		int j = CreateGroupActivity.getNameEdit(this.activity).getText().toString().length();
		TextView localTextView = CreateGroupActivity.getNameCountView(this.activity);
		CreateGroupActivity localCreateGroupActivity = this.activity;
		Object[] arrayOfObject = new Object[1];
		arrayOfObject[0] = Integer.valueOf(j);
		localTextView.setText(String.format(localCreateGroupActivity.getString(R.string.group_name_length_format), arrayOfObject));
	}

	@Override
	public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
	{
		// The length check in afterTextChanged reads this reference.
		this.previousText = paramCharSequence;
	}

	@Override
	public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
	{
	}
}
