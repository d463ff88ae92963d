/*
 * Handles the reply to a room package order submission: an accepted reply starts an
 * OrderPaymentFlow for the activity, anything else shows the server's tip and hides the progress
 * dialog.
 */
package unnamed;

import com.iflytek.xmmusic.roomorder.CreateRoomOrderParams;
import com.iflytek.xmmusic.roomorder.RoomPackageOrderActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class OrderSubmitCallback implements ResponseCallback {
    final RoomPackageOrderActivity activity;
    public OrderSubmitCallback(RoomPackageOrderActivity rootAct) {
        this.activity = rootAct;
    }

    @Override
    public final void onSuccess(Object data, BaseResultJson result) {
        // Codes 100 and 150 both count as accepted; every other code goes through onError. The
        // flow gets a fresh CreateRoomOrderParams and a PackageOrderCallback wrapping this
        // callback.
        if(result.code != 100 && result.code != 150) {
            this.onError(result);
        } else {
            CreateRoomOrderParams params = new CreateRoomOrderParams();
            OrderPaymentFlow flow = new OrderPaymentFlow(this.activity, params, new PackageOrderCallback(this));
            flow.startPayment();
        }

    }

    @Override
    public final boolean isAlive() {
        return this.activity.isFinishing();
    }

    @Override
    public final void onError(BaseResultJson result) {
        FaceUtils.showToast(result.clientForTip);
        this.activity.dismissProgress();
    }
}
