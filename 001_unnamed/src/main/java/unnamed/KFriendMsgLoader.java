/*
 * Rebuilds the chat message list in two steps: doInBackground loads the sorted sessions from the
 * cache into the activity, turns each non-group session into a ChatItemView row and sets aside the
 * conversation with user 2 as the selected message; onResult then swaps those rows into the
 * activity's list and either shows the empty hint or fills the header entry from the selected
 * message. Both steps share the activity's chat messages and selected message, so onResult relies
 * on doInBackground having run first.
 */
package unnamed;

import android.view.View;
import com.iflytek.chat.entitys.ChattingData;
import com.iflytek.ui.fragment.KFriendsMsgFragment;
import com.iflytek.xmmusic.activitys.NewKFriendMsgActivity;

import java.util.ArrayList;
import java.util.List;

public final class KFriendMsgLoader implements BackgroundTask {
    private NewKFriendMsgActivity activity;
    public KFriendMsgLoader(NewKFriendMsgActivity newKFriendMsgActivity) {
        this.activity = newKFriendMsgActivity;
    }
    @Override
    public final Object doInBackground() {
        return this.loadMessages();
    }
    @Override
    public final void onResult(Object object) {
        // Nothing is changed once the activity is finishing, so a late result does not touch a
        // closing screen.
        if (!this.activity.isFinishing()) {
        // The rows built in the background replace the adapter's rows here, on the main thread.
        NewKFriendMsgActivity.getFriendRequests(this.activity).clear();
        NewKFriendMsgActivity.getFriendRequests(this.activity).addAll((List<ListItem>) object);
        // A special user with no rows gets the empty hint; every other case fills the header and
        // hides the hint.
        if (NewKFriendMsgActivity.isSpecialUser(this.activity) && NewKFriendMsgActivity.getFriendRequests(this.activity).size() == 0) {
            NewKFriendMsgActivity.getHintView(this.activity).showEmptyHint(KFriendsMsgFragment.class, 1, 0, -1, NewKFriendMsgActivity.getFriendRequests(this.activity).size());
            NewKFriendMsgActivity.getAdapter(this.activity).notifyDataSetChanged();
        } else {
            ChatEntryHolder chatEntryHolder = NewKFriendMsgActivity.getHeaderView(this.activity);
            ChattingData chattingData = NewKFriendMsgActivity.getSelectedMessage(this.activity);
            chatEntryHolder.chattingData = chattingData;
            // With a selected message the header shows its sender's avatar, passing the default
            // avatar drawable to the loader, and its username or a fixed fallback name when that
            // is empty; with none, the header uses the default avatar, name and content resources.
            if (chattingData != null) {
                ImageLoaderHelper.getInstance().displayImage(chattingData.userInfo.avatar, chatEntryHolder.avatarView, R.drawable.xiami_sir_avatar);
                chatEntryHolder.nameView.setText(KtvHelper.hasLength(chattingData.userInfo.username) ? chattingData.userInfo.username : "\u867e\u54aa\u5148\u751f");
                chatEntryHolder.contentView.setText(chattingData.message);
            } else {
                chatEntryHolder.avatarView.setImageResource(R.drawable.xiami_sir_avatar);
                chatEntryHolder.nameView.setText(chatEntryHolder.activity.getString(R.string.kfriend_msg_default_name));
                chatEntryHolder.contentView.setText(chatEntryHolder.activity.getString(R.string.kfriend_msg_default_content));
            }
            NewKFriendMsgActivity.getHintView(this.activity).setVisibility(View.GONE);
            NewKFriendMsgActivity.getAdapter(this.activity).notifyDataSetChanged();
        }
        }
    }
    private List<ListItem> loadMessages() {
        NewKFriendMsgActivity.setChatMessages(this.activity, ChatSessionCache.getSortedSessions());
        List<ListItem> rows = new ArrayList<ListItem>();
        // The selected message is reset before the loop, so it stays null unless a conversation
        // with user 2 is found; when several match, the last one wins.
        NewKFriendMsgActivity.setSelectedMessage(this.activity, null);
        if (NewKFriendMsgActivity.getChatMessages(this.activity) != null && NewKFriendMsgActivity.getChatMessages(this.activity).size() != 0) {
            for (ChattingData chattingData : (List<ChattingData>) NewKFriendMsgActivity.getChatMessages(this.activity)) {
                // A row object is built for every session, but only those added to rows are kept.
                ChatItemView chatItemView = new ChatItemView(this.activity, NewKFriendMsgActivity.createDeleteListener(this.activity));
                chatItemView.chatData = chattingData;
                // An exception for one session, such as a null to or from field, is printed and
                // only that session is skipped, so the rest still load.
                try {
                    // type 2 entries are group chats and are left out of this list
                    if (chattingData.type != 2) {
                        // the conversation with user "2" goes to the header instead of the list
                        if (!NewKFriendMsgActivity.isSpecialUser(this.activity) && (chattingData.to.equalsIgnoreCase("2") || chattingData.from.equalsIgnoreCase("2"))) {
                            NewKFriendMsgActivity.setSelectedMessage(this.activity, chattingData);
                            continue;
                        }
                        rows.add(chatItemView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return rows;
    }
}
