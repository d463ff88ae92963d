/*
 * Tracks an order request from RoomOrderTimeSelActivity: a progress dialog is shown on start and
 * dismissed by each of the other callbacks.
 */
package unnamed;

import com.iflytek.xmmusic.roomorder.RoomOrderTimeSelActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class TimeSelCallback implements OrderFlowListener {
    private RoomOrderTimeSelActivity activity;
    public TimeSelCallback(RoomOrderTimeSelActivity rootAct) {
        this.activity = rootAct;
    }

    @Override
    public final void onStart() {
        this.activity.showProgressById(R.string.network_loading);
    }

    @Override
    public final void onFailed() {
        this.activity.dismissProgress();
    }

    @Override
    public final void onError(BaseResultJson result) {
        // Code 132 clears the selected coupons and reloads, code 161 calls
        // notifyRoomChangedAndFinish; any other code only hides the progress.
        if(result.code == 132) {
            RoomOrderTimeSelActivity.clearCouponsAndReload(activity);
        } else if(result.code == 161) {
            RoomOrderTimeSelActivity.notifyRoomChangedAndFinish(activity);
        }
        this.activity.dismissProgress();
    }

    @Override
    public final void onSuccess() {
        this.activity.dismissProgress();
        // On success notifyRoomChangedAndFinish runs before the user's order list is opened.
        RoomOrderTimeSelActivity.notifyRoomChangedAndFinish(activity);
        RoomOrderTimeSelActivity.showMyOrders(activity);
    }

    @Override
    public final void onFinish() {
     this.activity.dismissProgress();
    }
}
