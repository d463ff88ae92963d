/*
 * Takes the reply with the room package list for RoomPackageListActivity. On every path the
 * progress dialog is closed first; a non-empty list is then shown, while an error closes the
 * screen after a toast.
 */
package unnamed;

import com.iflytek.xmmusic.roomorder.RoomPackageListActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

public final class RoomPackageListCallback implements ResponseCallback {
    private RoomPackageListActivity activity;
    public RoomPackageListCallback(RoomPackageListActivity rootObj){
        this.activity = rootObj;
    }

    @Override
    public final void onSuccess(Object data, BaseResultJson result) {
        List packages = (List)data;
        this.activity.dismissProgress();
        // A null or empty package list counts as failure: the server message is shown and the
        // screen closes.
        if(packages != null && packages.size() > 0) {
            RoomPackageListActivity.showPackageList(activity,packages);
            return;
        }else{
            FaceUtils.showToast(result.message);
            this.activity.finish();
        }
    }

    @Override
    public final boolean isAlive() {
        // Reports true once the activity is finishing.
        return this.activity.isFinishing();
    }

    @Override
    public final void onError(BaseResultJson result) {
        this.activity.dismissProgress();
        // Errors show clientForTip, while an empty success shows the server's message field
        // instead.
        FaceUtils.showToast(result.clientForTip);
        this.activity.finish();
    }
}
