package unnamed;

import com.iflytek.xmmusic.activitys.RegisterActivity;

/**
 * Result of checking the room again after registering: the register screen is told the result,
 * and a failure also shows the bind failure toast.
 */
public final class CheckRoomCallBack implements ResultCallback {
    private RegisterActivity activity;

    public CheckRoomCallBack(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result, boolean isSuccess) {
        RegisterActivity.onRegisterResult(activity, isSuccess, null);
        if (!isSuccess) {
            FaceUtils.showToastResource(R.string.register_failed_toast);
        }
    }
}
