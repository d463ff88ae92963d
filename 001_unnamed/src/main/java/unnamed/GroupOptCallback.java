/*
 * Handles replies to group operations for the group detail screen, judging success by code 100
 * alone. For a leave it removes the group's chat session and new-message state, broadcasts a chat
 * update, toasts and closes the activity; for the notification case it toasts and, on success,
 * flips the activity's notify flag.
 */
package unnamed;

import com.iflytek.chat.entitys.ChattingData;
import com.iflytek.xmmusic.activitys.GroupDetailActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class GroupOptCallback implements HttpResultCallback {
    private GroupDetailActivity activity;
    private int optType;
    public GroupOptCallback(GroupDetailActivity groupDetailActivity, int n) {
        this.activity = groupDetailActivity;
        this.optType = n;
    }

    // optType 1 is leaving the group; any other value toggles the notification setting
    @Override
    public final void onResult(BaseResultJson response, boolean success, Object object) {
        if (1 == this.optType) {
            GroupDetailActivity.getLoadingDialog(this.activity).dismiss();
            if (100 == response.code) {
                // A fresh ChattingData with type 2 and the group id as a string is the key used to
                // remove the session, matching how the message list loader marks group chats.
                ChattingData chattingData = new ChattingData();
                chattingData.type = 2;
                chattingData.groupId = String.valueOf(GroupDetailActivity.getGroupInfo(this.activity).groupId);
                ChatSessionCache.removeSession(chattingData);
                ChatSessionCache.clearNewMsgOf(chattingData);
                KtvHelper.sendChatMsgBroadcast(this.activity.context, true, 1);
                FaceUtils.showToastResource(R.string.leave_group_success);
                this.activity.finish();
            } else {
                FaceUtils.showToastResource(R.string.leave_group_failed);
            }
        } else if (100 == response.code) {
            // The toast is chosen from the state before the toggle: if notifications were on,
            // success means they are now off, and only then is the flag inverted.
            int n = GroupDetailActivity.isNotifyEnabled(this.activity) ? R.string.group_notify_off_success : R.string.group_notify_on_success;
            FaceUtils.showToastResource(n);
            GroupDetailActivity.setNotifyEnabled(this.activity, GroupDetailActivity.isNotifyEnabled(this.activity) ^ true);
        } else {
            int n = GroupDetailActivity.isNotifyEnabled(this.activity) ? R.string.group_notify_off_failed : R.string.group_notify_on_failed;
            FaceUtils.showToastResource(n);
        }
    }

    @Override
    public final boolean isSuccess(BaseResultJson response) {
        return response.code == 100;
    }

    @Override
    public final boolean isCancelled() {
        return this.activity.isFinish;
    }
}
