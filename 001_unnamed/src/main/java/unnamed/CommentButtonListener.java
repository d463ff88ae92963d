/*
 * Handles a click at any list position on the comment screen by calling the activity's
 * onLoginFailed; the view and position are ignored.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.roomorder.RoomOrderNormalCMTActivity;

public final class CommentButtonListener implements IndexedClickListener {
    private RoomOrderNormalCMTActivity activity;

    public CommentButtonListener(RoomOrderNormalCMTActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view, int position) {
        activity.onLoginFailed();
    }
}
