/*
 * Keeps the room topic input within 20 characters and shows how many remain. beforeTextChanged
 * stores the text it receives, and afterTextChanged reads it, so they must run in that order. When
 * the stored text is over the limit, the characters from one before the cursor up to the selection
 * end are deleted. The hint and the clear button are then updated from the input's length.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.iflytek.xmmusic.activitys.BoxTopicActivity;

public final class BoxTopicTextWatcher implements TextWatcher {
    private BoxTopicActivity activity;
    private int start;
    /**
     * This is set only in beforeTextChanged, and afterTextChanged dereferences it.
     */
    private CharSequence text;
    private int end;

    public BoxTopicTextWatcher(BoxTopicActivity boxTopicActivity) {
        super();
        activity = boxTopicActivity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        start = BoxTopicActivity.getSubjectInput(activity).getSelectionStart();
        end = BoxTopicActivity.getSubjectInput(activity).getSelectionEnd();
        int remain = 0;
        // the subject is limited to 20 characters
        if (text.length() > 20) {
            // With the cursor at 21 and no selection, this removes the single character at index
            // 20.
            s.delete(start - 1, end);
            int temp = start;
            // The edited text is written back and the cursor is put back at the saved selection
            // start.
            BoxTopicActivity.getSubjectInput(activity).setText(s);
            BoxTopicActivity.getSubjectInput(activity).setSelection(temp);
        }
        // For example, 15 characters gives a hint of 5.
        remain = 20 - BoxTopicActivity.getSubjectInput(activity).length();
        BoxTopicActivity.getHintText(activity).setText(remain + "");
        BoxTopicActivity.getClearButton(activity).setVisibility(
                (BoxTopicActivity.getSubjectInput(activity).length() > 0) ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
                                        int after) {
        text = s;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
