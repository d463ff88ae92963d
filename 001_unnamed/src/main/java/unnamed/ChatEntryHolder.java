/*
 * Holds the views of one chat-list row inflated from common_ktv_chat_item and opens ChatActivity
 * for its ChattingData when the row background is tapped. The fields are public so the owner can
 * fill the views and set chattingData directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.chat.entitys.ChattingData;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.xmmusic.activitys.ChatActivity;
import com.torbevo.kalaok.entitys.KtvPersosnInfo;
import com.torbevo.kalaok.views.ChatTextView;

public final class ChatEntryHolder implements View.OnClickListener {
    public ImageView avatarView;
    public TextView nameView;
    public ChatTextView contentView;
    public BaseFragmentActivity activity;
    public View rootView;
    public ChattingData chattingData;

    public ChatEntryHolder(BaseFragmentActivity ctx) {
        activity = ctx;
        rootView = LayoutInflater.from(activity).inflate(R.layout.common_ktv_chat_item, null);
        avatarView = (ImageView) rootView.findViewById(R.id.chat_item_avatar);
        nameView = (TextView) rootView.findViewById(R.id.chat_item_name);
        contentView = (ChatTextView) rootView.findViewById(R.id.chat_item_content_text);
        // Only the background view gets this listener, so chat_item_bg is the only id onClick
        // handles.
        rootView.findViewById(R.id.chat_item_bg).setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.chat_item_bg:
                BaseFragmentActivity ba = activity;
                // without a message yet, open the chat with the system account (group and uid 2)
                if (chattingData == null) {
                    // The placeholder is stored in chattingData, so later taps reuse it rather
                    // than building a new one.
                    chattingData = new ChattingData();
                    chattingData.groupId = "2";
                    KtvPersosnInfo ki = new KtvPersosnInfo();
                    ki.uid = 2;
                    ki.username = activity.getString(R.string.ktv_sys_back_name);
                    chattingData.userInfo = ki;
                }
                ChatActivity.openChat(ba, chattingData);
                break;
        }
    }
}
