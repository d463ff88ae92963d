/*
 * Loads the user's photo list for the picture screen. isSuccess parses the reply body into a
 * UserInfo kept in a field. Unless the activity has finished, onResult clears the requesting flag
 * and hides the header progress bar. It then either hands that user's photos to UserSession and
 * reloads them, or shows a failure toast.
 */
package unnamed;

import android.view.View;
import com.alibaba.fastjson.JSON;
import com.iflytek.xmmusic.activitys.UserPictureActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.UserInfo;

public final class UserPictureLoadCallback implements HttpResultCallback {
  private UserPictureActivity activity;
  /**
   * Set in isSuccess and read in onResult, so isSuccess must run first for the photos to be
   * available.
   */
  private UserInfo userInfo;

  public UserPictureLoadCallback(UserPictureActivity activity2) {
    activity = activity2;
    userInfo = null;
  }

  @Override
  public final void onResult(BaseResultJson bre, boolean isSuccess, Object ref) {
    if (!activity.isFinish) {
      UserPictureActivity.resetRequesting(activity, false);
      activity.headProgressBar.setVisibility(View.GONE);
      if (isSuccess) {
        UserPictureActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
        UserSession.setPhotos(userInfo.photos);
        UserPictureActivity.loadPhotos(activity);
      } else {
        FaceUtils.showToastResource(R.string.photo_list_load_failed);
      }
    }
  }

  @Override
  public final boolean isSuccess(BaseResultJson bre) {
    if (bre == null) {
      return false;
    }
    try {
      userInfo = JSON.parseObject(bre.body, UserInfo.class);
    } catch (Exception e) {
    }
    // A parse error is swallowed; success needs both code 100 and a parsed user.
    return bre.code == 100 && userInfo != null;
  }

  @Override
  public final boolean isCancelled() {
    return activity.isFinish;
  }
}
