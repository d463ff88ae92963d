/*
 * Handles the password-change reply. isSuccess treats code 100 as success, and isCancelled reports
 * true once the activity is finishing. onResult dismisses the progress dialog, then either stores
 * the new password and closes the screen or shows a failure toast.
 */
package unnamed;

import android.content.SharedPreferences;

import com.iflytek.xmmusic.activitys.UpdataPasswordActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class UpdatePasswordCallback implements HttpResultCallback {
  private UpdataPasswordActivity activity;

  public UpdatePasswordCallback(UpdataPasswordActivity activity2) {
    activity = activity2;
  }

  @Override
  public final void onResult(BaseResultJson bre, boolean isSuccess, Object ref) {
    UpdataPasswordActivity.getProgressDialog(activity).dismiss();
    if (isSuccess) {
      FaceUtils.showToastResource(R.string.password_change_success);
      SharedPreferences.Editor editor = activity.getSharedPreferences("user_table", 0).edit();
      // The plain passwd entry is removed, and only DateUtils.encryptPassword of the pending
      // password is kept, under passwdMd5.
      editor.remove("passwd").putString("passwdMd5", DateUtils.encryptPassword(UpdataPasswordActivity.getPendingPassword(activity)));
      // commit writes the preferences synchronously before the activity finishes.
      editor.commit();
      activity.finish();
    } else if (KtvHelper.hasLength(bre.message)) {
      FaceUtils.showToast(activity.getString(R.string.password_change_failed_prefix) + bre.message);
    } else {
      FaceUtils.showToastResource(R.string.password_change_failed);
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
