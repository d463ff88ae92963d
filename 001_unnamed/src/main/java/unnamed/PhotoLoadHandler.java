/*
 * Main-thread handler that, on message 1, turns the activity's PhotoInfo list into PhotoItem pages
 * and appends them to the activity's photo list. It then installs a fresh PageViewAdapter on the
 * pager and jumps to the activity's current position.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.iflytek.xmmusic.activitys.UserPhotoActivity;
import com.torbevo.kalaok.entitys.PhotoInfo;

import java.util.Iterator;

public final class PhotoLoadHandler extends Handler {
  private UserPhotoActivity activity;

  public PhotoLoadHandler(UserPhotoActivity activity2) {
    activity = activity2;
  }

  @Override
  public final void handleMessage(Message message) {
    // Messages with any other code are ignored.
    if (message.what == 1) {
      if (UserPhotoActivity.getPhotoInfos(activity) != null && UserPhotoActivity.getPhotoInfos(activity).size() != 0) {
        Iterator it = UserPhotoActivity.getPhotoInfos(activity).iterator();
        while (true) {
          if (it.hasNext()) {
            PhotoInfo photoInfo = (PhotoInfo)it.next();
            // Null entries are skipped, so the page count can be lower than the number of infos.
            if (photoInfo != null) {
              PhotoItem pl = new PhotoItem(activity);
              pl.photoInfo = photoInfo;
              UserPhotoActivity.getPhotoList(activity).add(pl);
            }
          } else {
            break;
          }
        }
      }
      // The adapter is rebuilt even when there were no infos, so the pager is still set up with
      // whatever the list already held.
      UserPhotoActivity.setPhotoAdapter(activity, new PageViewAdapter(UserPhotoActivity.getPhotoList(activity)));
      UserPhotoActivity.getPhotoPager(activity).setAdapter(UserPhotoActivity.getPhotoAdapter(activity));
      UserPhotoActivity.getPhotoPager(activity).setCurrentItem(activity.currentPosition);
    }
  }
}
