/*
 * Click listener that keeps the chat activity it was built with. Any click calls the static
 * NewXMCompChatActivity.showConnecting with that activity, and the clicked view plays no part.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.roombinded.NewXMCompChatActivity;

/**
 * 点击事件监听
 */
public final class ChatClickListener implements View.OnClickListener {
    private NewXMCompChatActivity activity;

    public ChatClickListener(NewXMCompChatActivity activity) {
        this.activity = activity;
    }

    //显示正在连接的 视图
    @Override
    public final void onClick(View v) {
        NewXMCompChatActivity.showConnecting(activity);
    }
}
