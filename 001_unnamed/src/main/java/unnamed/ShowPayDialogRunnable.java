/*
 * Opens the pay method dialog on the host activity with the given options. Its actions are wired
 * to a PayDialogCallback for this order's number, so every choice pays that order.
 */
package unnamed;

import com.iflytek.req.factory.bean.StockOrderRes;

import java.util.List;

final class ShowPayDialogRunnable implements Runnable {
	private StockOrderPayment host;
	private StockOrderRes stockOrder;
	private List payOptions;

	ShowPayDialogRunnable(StockOrderPayment stockOrderPayment, StockOrderRes orderRes, List payOptions) {
		this.host = stockOrderPayment;
		this.stockOrder = orderRes;
		this.payOptions = payOptions;
	}

	public final void run() {
		(new PayMethodDialog(this.host.activity, new PayDialogCallback(this.host, this.stockOrder.getOrderNo()), this.payOptions)).show();
	}
}
