/*
 * Builds a left-side message adapter for a message, passing along the input view's drawable cache
 * and the presenter.
 */
package unnamed;

import android.app.Activity;

import com.iflytek.chat.entitys.ChattingData;
import com.iflytek.chat.items.ChattingItemType;

public final class ChattingItemFactory {
    static ChattingAdapter createMsgLeftItem(ChattingData chattingData, Activity activity, ChatInputView chatInputView, ChatPresenter listener) {
        return new ChattingAdapter(activity, chatInputView.drawableCache, chattingData, ChattingItemType.MSG_LEFT, listener);
    }
}
