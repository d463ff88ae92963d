/*
 * Handles taps on the photo strip of a footmark row, opening either a single-photo viewer or the
 * full picture page.
 */
package unnamed;

import android.view.View;

import com.iflytek.usr.ui.UserPicActivity;
import com.iflytek.xmmusic.activitys.UserPhotoActivity;

import java.io.Serializable;

final class PhotoThumbClickListener implements IndexedClickListener
{
    private FootMarkAdapter adapter;
    
    PhotoThumbClickListener(final FootMarkAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public final void onClick(final View view, final int n) {
        // Index 4, or an index equal to the list size, opens the full picture page for the room
        // log; any other index opens the viewer at that photo. With 3 photos, index 3 opens the
        // page and index 1 opens the viewer.
        if (n != 4 && n != this.adapter.footMark.getPhotoList().size()) {
            UserPhotoActivity.start(this.adapter.context, (Serializable)this.adapter.footMark.getPhotoList(), n);
            return;
        }
        UserPicActivity.launchWithRoomLog(this.adapter.context, this.adapter.targetUid, this.adapter.footMark.getRoomOpenLogId());
    }
}
