/*
 * Deletes one chat row from the message list: it takes the row's ChattingData, drops its session
 * and new-message state from the cache, broadcasts a chat update, removes the row and refreshes
 * the adapter, then shows the empty hint when a special user's list has become empty.
 */
package unnamed;

import android.view.View;

import com.iflytek.chat.entitys.ChattingData;
import com.iflytek.ui.fragment.KFriendsMsgFragment;
import com.iflytek.xmmusic.activitys.NewKFriendMsgActivity;

public final class KFriendMsgDeleteListener implements IndexedClickListener {
    private NewKFriendMsgActivity activity;
    public KFriendMsgDeleteListener(NewKFriendMsgActivity newKFriendMsgActivity) {
        this.activity = newKFriendMsgActivity;
    }

    @Override
    public final void onClick(View view, int itemPosition) {
        // The row's data is read before the removal below, since itemPosition indexes the same
        // list that is shortened afterwards.
        ChattingData chattingData = ((ChatItemView) NewKFriendMsgActivity.getFriendRequests(this.activity).get(itemPosition)).chatData;
        ChatSessionCache.removeSession(chattingData);
        ChatSessionCache.clearNewMsgOf(chattingData);
        KtvHelper.sendChatMsgBroadcast(this.activity, true, 1);
        if (NewKFriendMsgActivity.getFriendRequests(this.activity) != null) {
            NewKFriendMsgActivity.getFriendRequests(this.activity).remove(itemPosition);
        }
        NewKFriendMsgActivity.getAdapter(this.activity).notifyDataSetChanged();
        // Only a special user gets the empty hint; other users just see the refreshed list.
        if (NewKFriendMsgActivity.isSpecialUser(this.activity) && NewKFriendMsgActivity.getFriendRequests(this.activity) != null && NewKFriendMsgActivity.getFriendRequests(this.activity).size() == 0) {
            NewKFriendMsgActivity.getHintView(this.activity).showEmptyHint(KFriendsMsgFragment.class, 1, 0, -1, NewKFriendMsgActivity.getFriendRequests(this.activity).size());
        }
    }
}
