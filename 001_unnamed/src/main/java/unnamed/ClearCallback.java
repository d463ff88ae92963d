/*
 * Executor task that, when run, calls register and then start, in that order, on the orderTask
 * held by the host StockOrderPayment.
 */
package unnamed;

final class ClearCallback implements ExecutorTaskCallback<Void> {
	private StockOrderPayment host;
	private String orderNo;

	ClearCallback(StockOrderPayment stockOrderPayment, String orderNo) {
		this.host = stockOrderPayment;
		this.orderNo = orderNo;
	}

	@Override
	public final void execute() {
		this.host.orderTask.register();
		this.host.orderTask.start();
	}
}
