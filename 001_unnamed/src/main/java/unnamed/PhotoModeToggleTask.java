/*
 * Back-press interceptor for the photo viewer. It intercepts only when the stored last position is
 * 0, and in both cases it records the current position as the new last position.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.UserPhotoActivity;

public final class PhotoModeToggleTask extends BackInterceptor {
  private UserPhotoActivity activity;

  public PhotoModeToggleTask(UserPhotoActivity activity2) {
    activity = activity2;
  }

  @Override
  public final boolean shouldIntercept() {
    if (UserPhotoActivity.getLastPosition(activity) != 0) {
      UserPhotoActivity.setLastPosition(activity, activity.currentPosition);
      return false;
    }
    UserPhotoActivity.setLastPosition(activity, activity.currentPosition);
    return true;
  }
}
