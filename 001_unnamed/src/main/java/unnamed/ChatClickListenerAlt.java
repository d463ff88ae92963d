/*
 * Same behavior as ChatClickListener: every click calls NewXMCompChatActivity.showConnecting with
 * the stored activity, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.roombinded.NewXMCompChatActivity;

/**
 * 点击事件
 */
public final class ChatClickListenerAlt implements View.OnClickListener {
    private NewXMCompChatActivity activity;

    public ChatClickListenerAlt(NewXMCompChatActivity activity) {
        this.activity = activity;
    }

    //点击 刷新连接中的布局
    @Override
    public final void onClick(View view) {
        NewXMCompChatActivity.showConnecting(activity);
    }
}
