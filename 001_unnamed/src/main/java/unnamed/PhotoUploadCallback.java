/*
 * Receives the result of a photo upload on the picture screen. On success it wraps the new photo
 * and its bitmap in an ImgPhotoBean and puts the photo first in the signed-in user's list. It then
 * appends the bean to ImgSwap's shared list and rebuilds the drag grid from that list. On error it
 * shows a toast.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.UserPictureActivity;
import com.torbevo.kalaok.entitys.ImgPhotoBean;
import com.torbevo.kalaok.entitys.ImgSwap;
import com.torbevo.kalaok.entitys.UserInfo;

import java.util.ArrayList;

public final class PhotoUploadCallback implements PhotoUploadListener {
  private UserPictureActivity activity;

  public PhotoUploadCallback(UserPictureActivity activity2) {
    activity = activity2;
  }

  @Override
  public final void onUploadDone(PhotoUploadResult photoReult) {
    ImgPhotoBean imgInfo = new ImgPhotoBean();
    imgInfo.data = photoReult.photoInfo;
    imgInfo.bitmap = photoReult.bitmap;
    UserInfo userInfo = UserSession.currentUser;
    if (userInfo != null) {
      // A user with no photo list gets an empty one first, so the insert at index 0 has a list to
      // go into.
      if (userInfo.photos == null) {
        userInfo.photos = new ArrayList();
      }
      userInfo.photos.add(0, photoReult.photoInfo);
    }
    ImgSwap.appendMlist(imgInfo);
    // A new adapter is built over the whole ImgSwap list instead of the old one being notified.
    UserPictureActivity.setPhotoAdapter(activity, new AvatarGridAdapter(activity, UserPictureActivity.getPhotoGrid(activity), ImgSwap.getMlist()));
    UserPictureActivity.getPhotoGrid(activity).setAdapter(UserPictureActivity.getPhotoAdapter(activity));
    UserPictureActivity.getPhotoGrid(activity).setDragImageId(R.id.grag_grid_item_view);
  }

  @Override
  public final void onUploadError(String error) {
    // Server text, when present, follows the failure prefix; otherwise a generic message is shown.
    if (KtvHelper.hasLength(error)) {
      FaceUtils.showToast(activity.getString(R.string.update_failed_prefix) + error);
    } else {
      FaceUtils.showToastResource(R.string.image_upload_failed);
    }
  }
}
