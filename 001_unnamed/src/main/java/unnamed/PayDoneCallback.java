package unnamed;

final class PayDoneCallback implements ExecutorTaskCallback<Void> {
   private OrderPaymentFlow flow;
   private String orderId;

    PayDoneCallback(OrderPaymentFlow flow, String orderId) {
        this.flow = flow;
        this.orderId = orderId;
    }

    /**
     * Starts the flow's status polling and waits for it to finish.
     */
    @Override
    public final void execute() {
        this.flow.statusCallback.start();
        this.flow.statusCallback.awaitFinish();
    }
}
