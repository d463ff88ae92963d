/*
 * Maps the face panel callbacks on the chat screen onto the message adapter's recording actions.
 * Clear starts recording, destroy shares it, refresh uploads it, and a selection stores its number
 * as the recording time. Show and hide do nothing.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.ChatActivity;

public final class ChatActivityListener implements FaceCallback {

    private ChatActivity activity;

    public ChatActivityListener(ChatActivity chatActivity) {
        super();
        activity = chatActivity;
    }

    @Override
    public final void onClear() {
        ChatActivity.getMessageAdapter(activity).startRecording();
    }

    @Override
    public final void onDestroy() {
        ChatActivity.getMessageAdapter(activity).shareRecording();
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onRefresh() {
        ChatActivity.getMessageAdapter(activity).uploadRecording();
    }

    @Override
    public final void onSelect(int n) {
        ChatActivity.getMessageAdapter(activity).recordTime = n;
    }

    @Override
    public final void onShow() {
    }

}
