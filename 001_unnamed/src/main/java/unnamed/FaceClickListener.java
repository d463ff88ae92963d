/*
 * Inserts a chosen face into the chat input as bracketed text drawn as its cached drawable. Empty
 * codes are ignored.
 */
package unnamed;

import android.text.Editable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

final class FaceClickListener implements ItemSelectListener {
    private ChatInputView host;

    FaceClickListener(ChatInputView inputView) {
        host = inputView;
    }

    @Override
    public final void onClick(String faceCode) {
        ChatInputView host = this.host;
        if (!AppUtils.isEmptyString(faceCode)) {
            int cursorPos = host.inputEditText.getSelectionStart();
            Editable editable = host.inputEditText.getText();
            // For code "ab" the text is "[ab]", and the span runs from 0 to 4 (length plus 2), so
            // the image covers the brackets too.
            String spanText = "[" + faceCode + "]";
            SpannableString spannable = new SpannableString(spanText);
            // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is not absorbed into
            // the image span.
            spannable.setSpan(new ImageSpan(host.drawableCache.get(faceCode)), 0, faceCode.length() + 2, 33);
            editable.insert(cursorPos, spannable);
        }
    }
}
