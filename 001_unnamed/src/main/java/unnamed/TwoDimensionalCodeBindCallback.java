/*
 * Finishes a room bind started from the two-dimensional code screen. The bind listener, if set,
 * hears the result first; then the loading dialog closes, the scanning flag is set to the success
 * value, PushManager lists tags, and the activity finishes only on success.
 */
package unnamed;

import com.baidu.android.pushservice.PushManager;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.activitys.TwoDimensionalCodeActivity;

public final class TwoDimensionalCodeBindCallback implements ResultCallback {
    private TwoDimensionalCodeActivity activity;
    private LoadingDialogHelper roomController;

    public TwoDimensionalCodeBindCallback(TwoDimensionalCodeActivity activity, LoadingDialogHelper progressDialog) {
        this.activity = activity;
        this.roomController = progressDialog;
    }

    @Override
    public final void onResult(String roomId, boolean isSuccessful) {
        if (TwoDimensionalCodeActivity.getBindRoomLogicListener(activity) != null) {
            TwoDimensionalCodeActivity.getBindRoomLogicListener(activity).onBindRoomLogic(isSuccessful);
        }
        roomController.dismiss();
        TwoDimensionalCodeActivity.setScanning(activity, isSuccessful);
        PushManager.listTags(KtvApplication.getInstance());
        if (isSuccessful) {
            activity.finish();
        }
    }
}
