/*
 * Click listener bound to one photo position; each click deletes the photo at the position
 * captured at construction and ignores the index passed to onClick.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.UserPictureActivity;

public final class PhotoClickListener implements IndexedClickListener {
  private UserPictureActivity activity;
  private int position;

  public PhotoClickListener(UserPictureActivity activity2, int position2) {
    activity = activity2;
    position = position2;
  }

  @Override
  public final void onClick(View view, int i) {
    UserPictureActivity.deletePhoto(activity, position);
  }
}
