package unnamed;

import android.view.View;

import com.iflytek.chat.entitys.ChattingData;
import com.iflytek.xmmusic.activitys.KtvApplication;

/**
 * Posts the ChattingData held in the clicked view's tag through the application's event bus.
 */
final class ChatSendClickListener implements View.OnClickListener {
    ChatSendClickListener(ChattingButtonHolder adapter) {
    }

    @Override
    public final void onClick(View view) {
        KtvApplication.getInstance().eventBus.post((ChattingData) view.getTag());
    }
}
