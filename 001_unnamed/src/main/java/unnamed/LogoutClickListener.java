package unnamed;

import android.app.Activity;
import android.view.View;

import com.iflytek.xmmusic.activitys.InputRoomNumberActivity;

/**
 * Confirm button of the dialog shown when an action needs a room: opens the room number input.
 */
public final class LogoutClickListener implements IndexedClickListener {
    private Activity activity;

    public LogoutClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view, int position) {
        InputRoomNumberActivity.start(activity);
    }
}
