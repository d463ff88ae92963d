/*
 * Handles the reply to a profile update. On success it applies the submitted value, passed as ref,
 * to the signed-in user according to the activity's mode. It then saves the user to
 * PreferencesCache and closes the screen; on failure it shows a toast.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.UpdataUserInfoActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class UpdateUserInfoCallback implements HttpResultCallback {
  private UpdataUserInfoActivity activity;

  public UpdateUserInfoCallback(UpdataUserInfoActivity activity2) {
    activity = activity2;
  }

  @Override
  public final void onResult(BaseResultJson bre, boolean isSuccess, Object ref) {
    // The submitting flag is reset and the dialog closed before the outcome is checked, so the
    // form can be sent again after a failure.
    UpdataUserInfoActivity.resetSubmitting(activity, false);
    UpdataUserInfoActivity.getLoadingDialog(activity).dismiss();
    if (isSuccess) {
      // Mode 1 sets the username and marks the name as changed with "1", and mode 2 sets the sign.
      // Any other mode changes no field but still saves and finishes.
      if (UpdataUserInfoActivity.getMode(activity) == 1) {
        UserSession.currentUser.username = (String)ref;
        UserSession.currentUser.setNameChanged("1");
      } else if (UpdataUserInfoActivity.getMode(activity) == 2) {
        UserSession.currentUser.sign = (String)ref;
      }
      PreferencesCache.getInstance().saveObject(UserSession.currentUser);
      activity.finish();
    } else if (KtvHelper.hasLength(bre.message)) {
      FaceUtils.showToast(activity.getString(R.string.update_failed_prefix) + bre.message);
    } else {
      FaceUtils.showToastResource(R.string.profile_update_failed);
    }
  }

  @Override
  public final boolean isSuccess(BaseResultJson bre) {
    return bre.code == 100;
  }

  @Override
  public final boolean isCancelled() {
    return activity.isFinishing();
  }
}
