/*
 * Finishes a room-binding attempt from the room-number screen. It forwards the result to the bind
 * listener if one is set, asks PushManager to list tags, dismisses the loading dialog, and closes
 * the activity only on success, so a failure leaves the user on the input screen.
 */
package unnamed;

import com.baidu.android.pushservice.PushManager;
import com.iflytek.xmmusic.activitys.InputRoomNumberActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;

public final class RoomBindCallback implements ResultCallback {
    private InputRoomNumberActivity activity;
    private LoadingDialogHelper roomController;

    public RoomBindCallback(InputRoomNumberActivity activity, LoadingDialogHelper progressDialog) {
        this.activity = activity;
        this.roomController = progressDialog;
    }

    @Override
    public final void onResult(String roomId, boolean isSuccessful) {
        if (InputRoomNumberActivity.getBindListener(activity) != null) {
            InputRoomNumberActivity.getBindListener(activity).onBindRoomLogic(isSuccessful);
        }
        PushManager.listTags(KtvApplication.getInstance());
        roomController.dismiss();
        if (isSuccessful) {
            activity.finish();
        }
    }
}
