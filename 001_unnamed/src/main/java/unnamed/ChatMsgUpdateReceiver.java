/*
 * Reloads the chat message list of the hosting activity when the chat-update broadcast arrives,
 * unless that broadcast is flagged as a clear.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.iflytek.xmmusic.activitys.NewKFriendMsgActivity;

public final class ChatMsgUpdateReceiver extends BroadcastReceiver {
    private NewKFriendMsgActivity activity;
    public ChatMsgUpdateReceiver(NewKFriendMsgActivity newKFriendMsgActivity) {
        this.activity = newKFriendMsgActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("com.torbevo.kalaok.service.updata_chat_msg".equals(intent.getAction())) {
            // A missing isClear extra counts as false, so such broadcasts still trigger a reload.
            if (!intent.getBooleanExtra("isClear", false)) {
                this.activity.loadMessages();
            }
        }
    }
}
