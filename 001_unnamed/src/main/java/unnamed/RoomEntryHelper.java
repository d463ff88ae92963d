package unnamed;

import android.app.Activity;
import android.view.View;

import com.iflytek.xmmusic.activitys.InputRoomNumberActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;

public final class RoomEntryHelper {
    Activity activity;

    public RoomEntryHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing when no last room number is stored. The callback receives only KtvRoom results;
     * any other result is dropped.
     */
    public final void checkRoomAndEnter(final ResultCallback callback) {
        String number = KtvHelper.getLastComeInNumber(KtvApplication.getInstance());
        if (KtvHelper.hasLength(number)) {
            KtvHelper.bindKtvRoomFlagged(number, activity, new ResultCallback() {
                @Override
                public void onResult(Object result) {
                    if (callback != null) {
                        if (result instanceof KtvRoom) {
                            callback.onResult((KtvRoom) result);
                        }
                    }
                }
            }, true);
        }
    }

    public final void enterOrCreateRoom(final ResultCallback callback) {
        String number = KtvHelper.getLastComeInNumber(KtvApplication.getInstance());
        // Only null opens number entry; an empty string goes on to bindKtvRoom.
        if (number == null) {// 没有进过房间，输入房间号
            InputRoomNumberActivity.start(activity);
        } else {
            // The loading dialog is dismissed in the callback for every result, before the type
            // check.
            final LoadingDialogHelper loadingProgressDialog = new LoadingDialogHelper(activity);
            loadingProgressDialog.setMessage(KtvApplication.getInstance().getString(R.string.job));
            loadingProgressDialog.show();
            KtvHelper.bindKtvRoom(number, activity, new ResultCallback() {
                @Override
                public void onResult(Object result) {
                    loadingProgressDialog.dismiss();
                    if (callback != null) {
                        if (result instanceof KtvRoom) {
                            callback.onResult((KtvRoom) result);
                        }
                    }
                }
            });
        }
    }
    
    /**
     * 检测登陆并进入房间
     *
     */
    public void checkLoginAndEnter(final ResultCallback callback, final EntryRoomHelper entryRoomHelper,final boolean saveRoom) {
        // Entry runs only when the leave dialog's listener fires, and the callback gets the room
        // only if triggerEntry returns true. entryRoomHelper must not be null.
        KtvHelper.showLeaveDialog(activity, new ConfirmListener() {
            @Override
            public void onClick(View view, int id) {
                KtvRoom room = UserSession.myRoom;
                if (entryRoomHelper.triggerEntry(room, saveRoom)) {
                    if (callback != null) {
                        callback.onResult(room);
                    }
                }
            }
        });
    }

}
