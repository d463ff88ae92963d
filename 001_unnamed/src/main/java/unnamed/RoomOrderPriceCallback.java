/*
 * Handles the room order price reply: on success it copies the server's totals into the order
 * parameters and opens the commit screen, on error it shows a one-button dialog with the server
 * tip.
 */
package unnamed;

import com.iflytek.req.factory.bean.GetRoomOrderPriceRes;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.xmmusic.roomorder.CreateRoomOrderParams;
import com.iflytek.xmmusic.roomorder.RoomOrderCommitActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class RoomOrderPriceCallback implements ResponseCallback {

    public RoomOrderPriceCallback(
            ReserveRoomState reserveRoomState,
            BaseFragmentActivity baseFragmentActivity,
            CreateRoomOrderParams createRoomOrderParams,
            IndexedClickListener itemClickListener) {
        activity = baseFragmentActivity;
        params = createRoomOrderParams;
        callback = itemClickListener;
    }

    @Override
    public final boolean isAlive() {
        // True when the activity is absent or finishing.
        return activity == null || activity.isFinishing();
    }

    @Override
    public final void onError(BaseResultJson errorResult) {
        activity.dismissProgress();
        // The button reads 我知道了 and its click goes to the stored IndexedClickListener.
        KtvHelper.showDialogNoButton(activity, errorResult.clientForTip, "我知道了", callback);
    }

    @Override
    public final void onSuccess(Object result, BaseResultJson successResult) {
        GetRoomOrderPriceRes getPriceRes = (GetRoomOrderPriceRes)result;
        activity.dismissProgress();
        // Both totals are written into params before start, so the commit screen opens with the
        // priced order; a result of another type fails the cast above.
        params.setTotalFee(getPriceRes.getTotalFee());
        params.setTotalFeeAfter(getPriceRes.getTotalFeeAfter());
        RoomOrderCommitActivity.start(activity, params);
    }

    private BaseFragmentActivity activity;
    private CreateRoomOrderParams params;
    private IndexedClickListener callback;
}
