/*
 * Caps an edit text at maxLength. After each edit, if the sequence recorded in beforeTextChanged
 * is longer than maxLength, it notifies the listener, removes the character before the cursor and
 * resets the cursor position.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class MaxLengthWatcher implements TextWatcher {

	private int maxLength;
	private EditText editText;
	private CharSequence wordNum;// 记录输入的字数
	private int selectionStart;
	private int selectionEnd;
	private LengthLimitListener listener;

	public MaxLengthWatcher(int maxLength, EditText editText,LengthLimitListener listener) {
		this.maxLength = maxLength;
		this.editText = editText;
		this.listener = listener;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		wordNum = s; //当前实时记录输入的字数
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public final void afterTextChanged(Editable s) {
		selectionStart = editText.getSelectionStart();
		selectionEnd = editText.getSelectionEnd();
		if (wordNum.length() > maxLength) {
			if (listener!=null){
				listener.onLimitReached();
			}
			// Deletes from one before the cursor to the selection end: with the cursor at 3 in
			// "abcd", it removes "c".
			s.delete(selectionStart - 1, selectionEnd);// 删除光标前一个字符
			int tempSelection = selectionStart;
			editText.setText(s);
			editText.setSelection(tempSelection);
		}
	}
}
