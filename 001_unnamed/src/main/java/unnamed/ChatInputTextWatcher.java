/*
 * After each edit to the chat input, this watcher swaps the send and close buttons of the
 * ChatInputView: blank text shows close, and any other text shows send. In record mode it leaves
 * both buttons as they are, and the other two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class ChatInputTextWatcher implements TextWatcher {
    private ChatInputView host;

    ChatInputTextWatcher(ChatInputView inputView) {
        host = inputView;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (!host.recordMode) {
            if (AppUtils.isEmptyString(s.toString())) {
                // INVISIBLE rather than GONE keeps the hidden button's space, so the layout does
                // not shift as the buttons swap.
                host.sendButton.setVisibility(View.INVISIBLE);
                host.closeButton.setVisibility(View.VISIBLE);
            } else {
                host.sendButton.setVisibility(View.VISIBLE);
                host.closeButton.setVisibility(View.INVISIBLE);
            }
        }
    }
}
