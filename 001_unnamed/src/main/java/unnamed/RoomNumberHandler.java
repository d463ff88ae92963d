/*
 * On any message, attaches the activity itself as the click listener of the completion button, so
 * that button gets its listener only once a message is handled; message contents are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.iflytek.xmmusic.activitys.InputRoomNumberActivity;

public final class RoomNumberHandler extends Handler {
    private InputRoomNumberActivity activity;

    public RoomNumberHandler(InputRoomNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        activity.findViewById(R.id.modify_login_pass_complete)
                .setOnClickListener(activity);
    }
}
