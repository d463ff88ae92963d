/*
 * Handles the reply to the batch song request sent by JoinRoomClickListener. Code 100 shows the
 * joined toast and clears every preset song. Any other code, or an error, shows the no_take_effect
 * string. Each path dismisses the progress shown on click.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class JoinRoomCallback implements ResponseCallback {
    private JoinRoomClickListener owner;  // 宿主

    JoinRoomCallback(JoinRoomClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object data, BaseResultJson result) {
        if (result.code == 100) {
            FaceUtils.showToast("加入成功");
            PresetSongDao.getInstance().deleteAll();
        } else {
            FaceUtils.showToast(owner.activity.getString(R.string.no_take_effect));
        }
        owner.activity.dismissProgress();
    }

    @Override
    public final boolean isAlive() {
        return owner.activity.isFinishing();
    }

    @Override
    public final void onError(BaseResultJson result) {
        FaceUtils.showToast(owner.activity.getString(R.string.no_take_effect));
        owner.activity.dismissProgress();
    }
}
