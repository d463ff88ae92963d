package unnamed;

final class PayDoneCallback implements ExecutorTaskCallback<Void> {
   private OrderPaymentFlow flow;
   private String orderId;

    PayDoneCallback(OrderPaymentFlow flow, String orderId) {
        this.flow = flow;
        this.orderId = orderId;
    }

    /**
     * Calls onStart and then onFailed on the flow's status callback, in that order.
     */
    @Override
    public final void execute() {
        this.flow.statusCallback.onStart();
        this.flow.statusCallback.onFailed();
    }
}
