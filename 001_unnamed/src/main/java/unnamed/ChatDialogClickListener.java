/*
 * Indexed click callback that starts the chat connection through
 * NewXMCompChatActivity.startConnection for the stored activity; neither the clicked view nor the
 * index changes what happens.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.roombinded.NewXMCompChatActivity;

/**
 * 聊天界面的 点击事件封装
 */
public final class ChatDialogClickListener implements IndexedClickListener {
    private NewXMCompChatActivity activity;

    public ChatDialogClickListener(NewXMCompChatActivity activity) {
        this.activity = activity;
    }

    @Override
    //启动连接
    //此处是弹出 选择对话框的回调方法
    public final void onClick(View v, final int id) {
        NewXMCompChatActivity.startConnection(activity);
    }
}
