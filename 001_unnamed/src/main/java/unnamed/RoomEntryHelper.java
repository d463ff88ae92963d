package unnamed;

import android.app.Activity;
import android.view.View;

import com.iflytek.xmmusic.activitys.InputRoomNumberActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.entitys.RoomInfo;

public final class RoomEntryHelper implements EntryRoomHelper {
    Activity activity;

    public RoomEntryHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing when no last room number is stored. The callback receives the bind result.
     */
    public final void checkRoomAndEnter(final ResultCallback callback) {
        String number = KtvHelper.getLastComeInNumber(KtvApplication.getInstance());
        if (KtvHelper.hasLength(number)) {
            KtvHelper.bindKtvRoomByFlag(number, activity, new ResultCallback() {
                @Override
                public void onResult(String bindable, boolean success) {
                    if (callback != null) {
                        callback.onResult(bindable, success);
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
            // The loading dialog is dismissed in the callback for every result, before the callback
            // hears it.
            final LoadingDialogHelper loadingProgressDialog = new LoadingDialogHelper(activity);
            loadingProgressDialog.setMessage(KtvApplication.getInstance().getString(R.string.job));
            loadingProgressDialog.show();
            KtvHelper.bindKtvRoom(number, activity, new ResultCallback() {
                @Override
                public void onResult(String bindable, boolean success) {
                    loadingProgressDialog.dismiss();
                    if (callback != null) {
                        callback.onResult(bindable, success);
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
        // Entry runs only when the leave dialog's listener fires, and the callback hears success
        // only if triggerEntry returns true. Callers hand on the helper itself.
        KtvHelper.showLeaveDialog(activity, new IndexedClickListener() {
            @Override
            public void onClick(View view, int id) {
                RoomInfo room = UserSession.currentRoom;
                if (entryRoomHelper.triggerEntry(room, saveRoom)) {
                    if (callback != null) {
                        callback.onResult("YES", true);
                    }
                }
            }
        });
    }

    /**
     * Leaves the room the user confirmed leaving: the session drops it, and the stored room number
     * goes too unless saveRoom. True when there was a room to leave.
     */
    @Override
    public boolean triggerEntry(RoomInfo room, boolean saveRoom) {
        UserSession.clearRoom();
        if (!saveRoom) {
            KtvHelper.clearLastComeInNumber();
        }
        return room != null;
    }

    /**
     * Leave-room confirmation. On confirm the room is unbound off the UI thread when unbind is
     * true (the result goes to unbindCallback), then finishCallback is told.
     */
    public void show(final ResultCallback unbindCallback, final FinishCallback finishCallback, final boolean unbind) {
        KtvHelper.showLeaveDialog(activity, new IndexedClickListener() {
            @Override
            public void onClick(View view, int id) {
                if (unbind) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            KtvHelper.unbindKtvRoomSync(activity, unbindCallback);
                        }
                    }).start();
                }
                finishCallback.onFinish();
            }
        });
    }

}
