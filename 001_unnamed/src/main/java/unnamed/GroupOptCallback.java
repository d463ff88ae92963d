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
                ChattingData chattingData = new ChattingData();
                chattingData.type = 2;
                chattingData.groupId = String.valueOf(GroupDetailActivity.getGroupInfo(this.activity).groupId);
                ChatSessionCache.removeSession(chattingData);
                ChatSessionCache.clearNewMsgOf(chattingData);
                KtvHelper.sendChatMsgBroadcast(this.activity.context, true, 1);
                FaceUtils.showToastResource(2131100351);
                this.activity.finish();
            } else {
                FaceUtils.showToastResource(2131100352);
            }
        } else if (100 == response.code) {
            int n = GroupDetailActivity.isNotifyEnabled(this.activity) ? 2131100347 : 2131100345;
            FaceUtils.showToastResource(n);
            GroupDetailActivity.setNotifyEnabled(this.activity, GroupDetailActivity.isNotifyEnabled(this.activity) ^ true);
        } else {
            int n = GroupDetailActivity.isNotifyEnabled(this.activity) ? 2131100348 : 2131100346;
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
