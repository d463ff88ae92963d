/*
 * Drives the order submit screen through the stages of the payment flow. It shows a wait progress
 * on start and hides it on every other outcome; on success it also logs the result, opens the
 * user's order list and closes the screen.
 */
package unnamed;

import com.iflytek.clientlog.ClientLog;
import com.iflytek.xmmusic.roomorder.CreateRoomOrderParams;
import com.iflytek.xmmusic.roomorder.RoomOrderCommitActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class OrderPayCallback implements OrderFlowListener {

    private RoomOrderCommitActivity activity;
    private CreateRoomOrderParams params;
    private ClientLog.Build logBuilder;

    public OrderPayCallback(RoomOrderCommitActivity activity, CreateRoomOrderParams params, ClientLog.Build logBuilder) {
        this.activity = activity;
        this.params = params;
        this.logBuilder = logBuilder;
    }

    @Override
    public final void onStart() {
        activity.showProgressById(R.string.progress_please_wait);
    }

    @Override
    public final void onSuccess() {
        // Logs with the begin time held in the builder, under a path built from the KTV code.
        ClientLog.logWithBeginTime(
                "/ktvid_" + params.getKtvCode() + "/预定/提交订单",
                "feedback",
                "提示支付成功",
                "page_submitOrder",
                "resp_clickPay",
                logBuilder);
        activity.dismissProgress();
        RoomOrderCommitActivity.openMyOrder(activity);
        activity.finish();
    }

    @Override
    public final void onFailed() {
        activity.dismissProgress();
    }

    @Override
    public final void onFinish() {
        activity.dismissProgress();
    }

    @Override
    public final void onError(BaseResultJson resultJson) {
        activity.dismissProgress();
        // Code 132 still goes to the screen's submit-success handling and 161 to its tip dialog;
        // other codes only hide the progress.
        if(resultJson.code == 132) {
            RoomOrderCommitActivity.onSubmitSuccess(activity, resultJson);
        }else if(resultJson.code == 161) {
            activity.showTipDialog(resultJson);
        }
    }

}
