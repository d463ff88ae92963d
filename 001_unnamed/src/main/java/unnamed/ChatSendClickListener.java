package unnamed;

import android.view.View;

import com.iflytek.chat.entitys.ChattingData;
import com.iflytek.xmmusic.activitys.KtvApplication;

/**
 * Posts the ChattingData held in the clicked view's tag through the application's message sender.
 */
final class ChatSendClickListener implements View.OnClickListener {
    ChatSendClickListener(ChatListAdapter adapter) {
    }

    @Override
    public final void onClick(View view) {
        KtvApplication.getInstance().messageSender.post((ChattingData) view.getTag());
    }
}
