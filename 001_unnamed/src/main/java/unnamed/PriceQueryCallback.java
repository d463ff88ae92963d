/*
 * Receives the room order price response, hides the progress and shows both totals on the commit
 * screen; on error it shows the server's tip text as a toast.
 */
package unnamed;

import com.iflytek.req.factory.bean.GetRoomOrderPriceRes;
import com.iflytek.xmmusic.roomorder.RoomOrderCommitActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class PriceQueryCallback implements ResponseCallback {
    private RoomOrderCommitActivity activity;

    public PriceQueryCallback(RoomOrderCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(final Object result, BaseResultJson resultJson) {
        GetRoomOrderPriceRes priceRes = (GetRoomOrderPriceRes) result;

        activity.dismissProgress();
        RoomOrderCommitActivity.showPrices(activity, priceRes.getTotalFee(), priceRes.getTotalFeeAfter());

        // Code 161 also shows a tip dialog, but the prices are still shown and onPriceLoaded still
        // runs.
        if (resultJson.code == 161)
            activity.showTipDialog(resultJson);

        RoomOrderCommitActivity.onPriceLoaded(activity, priceRes, resultJson);
    }

    @Override
    public final boolean isAlive() {
        return activity.isFinishing();
    }

    @Override
    public final void onError(BaseResultJson resultJson) {
        activity.dismissProgress();
        FaceUtils.showToast(resultJson.clientForTip);
    }
}
