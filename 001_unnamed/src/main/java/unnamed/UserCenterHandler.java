/*
 * Updates the unread-message number on the own user center. Message 1 reads the cached new-message
 * count, recounts after clearing the current room's new messages when inside a room, stores the
 * result in the coin section card's gender field and refreshes the adapter. Other message codes
 * are ignored.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.iflytek.usr.ui.MyUserCenterFrg;

public final class UserCenterHandler extends Handler {
    private MyUserCenterFrg fragment;

    public UserCenterHandler(MyUserCenterFrg frg, Looper looper) {
        super(looper);
        fragment = frg;
    }

    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            int newMsgCount = ChatSessionCache.getNewMsgCount();
            Bundle bundle = new Bundle();
            bundle.putInt("number", newMsgCount);
            UserInfoCard card = MyUserCenterFrg.getCoinSection(fragment);
            // The count round-trips through a Bundle; 0 is only the fallback for a missing key.
            int i = bundle.getInt("number", 0);
            // Inside a room, the count is taken again after that room's new messages are deleted.
            if (UserSession.hasRoom()) {
                ChatDatabase.getInstance().deleteNewMsgs(UserSession.currentRoom.groupId);
                i = ChatSessionCache.getNewMsgCount();
            }
            card.gender = i;
            // If the adapter does not exist yet, only the card field is updated.
            if (MyUserCenterFrg.getAdapter(fragment) != null) {
                MyUserCenterFrg.getAdapter(fragment).notifyDataSetChanged();
                return;
            }
            return;
        }
    }
}
