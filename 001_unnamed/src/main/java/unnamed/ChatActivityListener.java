package unnamed;

import com.iflytek.xmmusic.activitys.ChatActivity;

/**
 * Forwards face panel events to the chat message adapter. onShow and onHide do nothing.
 */
public final class ChatActivityListener implements FaceCallback {

    private ChatActivity activity;

    public ChatActivityListener(ChatActivity chatActivity) {
        super();
        activity = chatActivity;
    }

    @Override
    public final void onClear() {
        ChatActivity.getMessageAdapter(activity).clear();
    }

    @Override
    public final void onDestroy() {
        ChatActivity.getMessageAdapter(activity).release();
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onRefresh() {
        ChatActivity.getMessageAdapter(activity).refresh();
    }

    @Override
    public final void onSelect(int n) {
        // Only stores the chosen index. The adapter reads it later.
        ChatActivity.getMessageAdapter(activity).selectedIndex = n;
    }

    @Override
    public final void onShow() {
    }

}
