/*
 * Handles the invite key response. It stores the key on the activity, fills the title and
 * description views, sets the share statistics content id, and starts loading the invite image. A
 * failure shows a toast, sets the title to the failure text and closes the activity.
 */
package unnamed;

import com.iflytek.req.factory.bean.InviteKeyBean;
import com.iflytek.room.ui.InviteFriActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class InviteKeyCallback implements ResponseCallback {
    final InviteFriActivity activity;

    public InviteKeyCallback(InviteFriActivity inviteActivity) {
        this.activity = inviteActivity;
    }

    @Override
    public final void onSuccess(Object data, BaseResultJson result) {
        InviteKeyBean inviteKey = (InviteKeyBean) data;
        InviteFriActivity.setInviteKey(activity, inviteKey);
        InviteFriActivity.getInviteTitleView(activity).setText(inviteKey.getInvitekey());
        InviteFriActivity.getInviteDescView(activity).setText(inviteKey.getShareInviteDesc());
        // Inside a room the content id becomes ktvCode_roomCode_key, for example K1_R2_abc. With
        // no room it is the bare key.
        String code = inviteKey.getInvitekey();
        if (UserSession.hasRoom())
            code = UserSession.currentRoom.ktvCode + "_" + UserSession.currentRoom.roomCode + "_" + inviteKey.getInvitekey();
        InviteFriActivity.getShareStatistics(activity).contentId = code;
        // Starts loading the image now. InviteShareClickListener first looks for this image in the
        // loader's cache.
        ImageLoaderHelper.getInstance().loadImage(
                inviteKey.getInviteImage(), R.drawable.rect_ic_launcher,
                new InviteShareImageLoadListener(this, inviteKey));
    }

    @Override
    public final boolean isAlive() {
        return this.activity.isFinishing();
    }

    @Override
    public final void onError(BaseResultJson result) {
        FaceUtils.showToast("邀请码获取失败");
        InviteFriActivity.getInviteTitleView(activity).setText("获取失败");
        this.activity.finish();
    }
}
