package unnamed;

import com.iflytek.lib.pay.PayResult;

/**
 * Maps a payment result onto the flow. Only SUCCESS and HANDLING pass the order id on.
 */
final class PayResultHandler implements PayExecutorCallback<AlipayOrderParam> {
   private OrderPaymentFlow flow;
   private String orderId;

    PayResultHandler(OrderPaymentFlow flow, String orderId) {
        this.flow = flow;
        this.orderId = orderId;
    }

    @Override
    public final void onResult(PayResult<AlipayOrderParam> result) {
        switch (result.getStatus()) {
            // Processing may still end paid, so the order status is asked for as on success.
            case HANDLING:
            case SUCCESS:
                this.flow.queryStatusInBackground(this.orderId);
                return;
            // Cancellation gets its own message. Every other status falls through to the generic
            // failure text.
            case CANCEl:
                this.flow.postPayMessage("支付取消");
                return;
            default:
                this.flow.postPayMessage("支付失败");
        }
    }
}
