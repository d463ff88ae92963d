/*
 * Reacts to a payment status for one order: success asks the flow to query that order's status in
 * the background, an error posts the given message.
 */
package unnamed;

final class PayCallback implements StatusListener {
   private OrderPaymentFlow flow;
   private String orderId;

    PayCallback(OrderPaymentFlow flow, String orderId) {
        this.flow = flow;
        this.orderId = orderId;
    }

    @Override
    public final void onSuccess() {
        this.flow.queryStatusInBackground(this.orderId);
    }

    @Override
    public final void onError(int code, String message) {
        this.flow.postPayMessage(message);
    }
}
