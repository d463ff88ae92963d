/*
 * Click handler that empties the chat session cache and then reloads the activity's message list.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.NewKFriendMsgActivity;

public final class ClearChatClickListener implements IndexedClickListener {
    private NewKFriendMsgActivity activity;
    public ClearChatClickListener(NewKFriendMsgActivity newKFriendMsgActivity) {
        this.activity = newKFriendMsgActivity;
    }

    @Override
    public final void onClick(View view, int itemPosition) {
        ChatSessionCache.clearAll();
        // The reload must come after the clear so the list is rebuilt from the emptied cache.
        this.activity.loadMessages();
    }
}
