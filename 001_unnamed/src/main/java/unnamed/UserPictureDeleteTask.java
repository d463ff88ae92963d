/*
 * Deletes one photo from the user's picture grid on the server. Back on the main thread, it
 * removes the photo from the shared ImgSwap list, refreshes the grid and adapter, and drops the
 * photo from the cached current user.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.UserPictureActivity;
import com.torbevo.kalaok.entitys.ImgPhotoBean;
import com.torbevo.kalaok.entitys.ImgSwap;
import com.torbevo.kalaok.entitys.PhotoInfo;
import com.torbevo.kalaok.entitys.UserInfo;

import java.util.ArrayList;
import java.util.Iterator;

public final class UserPictureDeleteTask implements BackgroundTask {
  private UserPictureActivity activity;
  private int position;

  private ImgPhotoBean photoBean;

  public UserPictureDeleteTask(UserPictureActivity activity2, int position2) {
    activity = activity2;
    position = position2;
    photoBean = null;
  }

  @Override
  public final Object doInBackground() {
    // The photo is looked up in the background step and kept in photoBean, because onResult needs
    // its pid after the list entry has been removed.
    photoBean = (ImgPhotoBean)ImgSwap.getMlist().get(position);
    return AppServerClient.deletePhoto("" + photoBean.data.pid);
  }

  @Override
  public final void onResult(Object retval) {
    Boolean isSuccess = (Boolean)retval;
    // The requesting flag is cleared even when the activity has finished; the dialog and lists are
    // touched only while the screen is live.
    UserPictureActivity.resetRequesting(activity, false);
    if (!activity.isFinish) {
      UserPictureActivity.getLoadingDialog(activity).dismiss();
      if (isSuccess) {
        ImgSwap.getMlist().remove(position);
        UserPictureActivity.getPhotoGrid(activity).refresh();
        UserPictureActivity.getPhotoAdapter(activity).notifyDataSetChanged();
        UserInfo userInfo = UserSession.currentUser;
        if (userInfo == null) {
        } else if (userInfo.photos != null) {
          // drop the deleted photo from the cached user as well
          Iterator it = userInfo.photos.iterator();
          while (true) {
            if (it.hasNext()) {
              PhotoInfo photoInfo = (PhotoInfo)it.next();
              if (photoInfo.pid == photoBean.data.pid) {
                // A break follows the remove, since iterating on after removing from the list
                // would throw ConcurrentModificationException.
                userInfo.photos.remove(photoInfo);
                break;
              }
            } else {
              break;
            }
          }
        } else {
          // A user with no photo list gets an empty one, and nothing needs removing from it.
          userInfo.photos = new ArrayList();
        }
      } else {
        FaceUtils.showToastResource(R.string.photo_delete_failed);
      }
    }
  }
}
