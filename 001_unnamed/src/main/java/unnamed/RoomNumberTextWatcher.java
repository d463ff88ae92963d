/*
 * Formats room-number input into groups of four characters separated by spaces while the user
 * types. beforeTextChanged records the old length and space count, onTextChanged copies the new
 * text into the shared buffer and decides whether to reformat, and afterTextChanged rebuilds the
 * spaced string, writes it back to the input field and moves the cursor. The callbacks share the
 * buffer and flags, so they rely on being called in that order for each edit.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.iflytek.xmmusic.activitys.InputRoomNumberActivity;

public final class RoomNumberTextWatcher implements TextWatcher {
    private char[] chars;
    private int lastLength;
    private int currentLength;
    private boolean changed;
    private int cursorPosition;
    private StringBuffer buffer;
    private int spaceCount;
    private InputRoomNumberActivity activity;

    public RoomNumberTextWatcher(InputRoomNumberActivity activity) {
        this.activity = activity;
        lastLength = 0;
        currentLength = 0;
        changed = false;
        cursorPosition = 0;
        buffer = new StringBuffer();
        spaceCount = 0;
    }

    // 2首先调用  
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
        // 空格的位置是这样的：4，9，14或者5，10，15  
        lastLength = s.length();
        if (buffer.length() > 0)
            buffer.delete(0, buffer.length());
        spaceCount = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == ' ') {
                spaceCount++;
            }
        }
    }

    // 3然后调用  
    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
        currentLength = s.length();
        buffer.append(s.toString()); // 添加所有数据到buffer  

        // Reformat only when the length changed, exceeds 3, and changed is not already set.
        // setText in afterTextChanged re-enters these callbacks while changed is still true, so
        // this toggle sets it false and the nested pass skips formatting.
        if (currentLength != lastLength && currentLength > 3 && !changed) {
            changed = true; // 说明有改变，则需要进入afterTextChanged内部操作
        } else {
            changed = false;
        }
    }

    // 4最后来操作  
    @Override
    public final void afterTextChanged(Editable s) {
        if (changed) // 进入操作步骤  
        {
            cursorPosition = InputRoomNumberActivity.getInputEdit(activity).getSelectionEnd();
            int index = 0;
            int tempSpaceCount = 0;

            // All spaces are stripped first so the spaces inserted below are placed over the bare
            // characters.
            while (index < buffer.length()) {
                if (buffer.charAt(index) == ' ') {
                    buffer.deleteCharAt(index);
                } else {
                    index++;
                }
            }

            for (int i = 0; i < buffer.length(); i++) {
                // (i + 1) % 5 == 0 puts a space at indexes 4, 9, 14 and so on; for example
                // 12345678 becomes 1234 5678.
                if ((i + 1) % (4 + 1) == 0) {
                    tempSpaceCount++;
                    buffer.insert(i, ' ');
                }
            }

            // When more spaces exist than before, the cursor moves right by the difference; typing
            // a fifth digit after 1234 adds one space and moves the cursor from 5 to 6.
            if (tempSpaceCount > spaceCount) {
                cursorPosition = cursorPosition + (tempSpaceCount - spaceCount);
            }

            chars = new char[buffer.length()];
            buffer.getChars(0, buffer.length(), chars, 0);
            String result = buffer.toString();
            // Positions past the end are clamped to the end, and a negative position is also sent
            // to the end rather than the start.
            if (cursorPosition > result.length()) {
                cursorPosition = result.length();
            } else if (cursorPosition < 0) {
                cursorPosition = result.length();
            }
            InputRoomNumberActivity.getInputEdit(activity).setText(result);
            Editable etable = InputRoomNumberActivity.getInputEdit(activity).getText();
            Selection.setSelection(etable, cursorPosition);
            changed = false;
        }
    }
}
