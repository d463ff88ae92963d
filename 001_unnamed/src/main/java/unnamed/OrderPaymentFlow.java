/*
 * Runs the payment flow for a room order. startPayment tells the listener that it has begun and
 * launches a CreateOrderTask whose outcome goes to a RoomOrderCallback bound to this flow. The
 * helper methods start the payment request, query the order status through a TaskRunner and post
 * notifier runnables to the activity's UI thread.
 */
package unnamed;

import com.iflytek.pay.PayType;
import com.iflytek.req.factory.bean.BaseOrderStatus;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.xmmusic.roomorder.CreateRoomOrderParams;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class OrderPaymentFlow {
    private CreateRoomOrderParams params;
    PollingRequest<BaseOrderStatus, BaseOrderStatus> statusCallback;
    BaseFragmentActivity activity;
    OrderFlowListener payListener;

    public OrderPaymentFlow(BaseFragmentActivity activity, CreateRoomOrderParams params, OrderFlowListener flowListener) {
        this.activity = activity;
        this.params = params;
        payListener = flowListener;
    }

    public final void startPayment() {
        if (payListener != null) {
            payListener.onStart();
        }
        (new CreateOrderTask(activity, this.params, new RoomOrderCallback(this))).execute();
    }

    void runOnUi(Runnable runnable) {
        activity.runOnUiThread(runnable);
    }

    void postStatusSuccess(BaseOrderStatus status) {
        runOnUi(new PaySuccessNotifier(this));
    }

    void postStatusFailure(BaseResultJson json) {
        runOnUi(new PayConfirmFailNotifier(this, json));
    }

    void queryStatusInBackground(String orderId) {
        // Hands a PayDoneCallback for the order id to a new TaskRunner.
        new TaskRunner<Void>().execute(new PayDoneCallback(this, orderId));
    }

    void requestPayment(String orderId, PayType type) {
        // Sends the pay-trade request with the pay type's tag; the response goes to
        // AddPayTradeCallback with the same type and order id.
        AppUtils.resolveCall(new RoomOrderPayTradeRequest(orderId, type.getTag())).executeAsync(new AddPayTradeCallback(this, type, orderId));
    }

    // result codes that are reported to the user instead of being treated as plain failures
    boolean isNoticeCode(int code) {
        return code == 161 || code == 132;
    }

    void postPayFailure(BaseResultJson json) {
        runOnUi(new PayCallbackRunnable(this, json));
    }

    void postPayMessage(String message) {
        runOnUi(new PayFailMessageNotifier(this, message));
    }

    /**
     * Compares after trimming and ignoring case, so " confirm_success " matches; status must not
     * be null.
     */
    boolean isConfirmSuccess(String status) {
        return "CONFIRM_SUCCESS".equalsIgnoreCase(status.trim());
    }

}
