/*
 * Opens the payment-method dialog for a newly created room order. It passes the allowed pay types
 * and a PayTypeSelectListener bound to that order's number, so the chosen action pays for that
 * order.
 */
package unnamed;

import com.iflytek.req.factory.bean.CreateRoomOrderRes;

import java.util.List;

final class ShowRoomPayDialogRunnable implements Runnable {
	private OrderPaymentFlow payer;
	private CreateRoomOrderRes order;
	private List payTypes;

	ShowRoomPayDialogRunnable(OrderPaymentFlow orderPaymentFlow, CreateRoomOrderRes createRoomOrderRes, List payTypes2) {
		this.payer = orderPaymentFlow;
		this.order = createRoomOrderRes;
		this.payTypes = payTypes2;
	}

	@Override
	public void run() {
		PayMethodDialog dialog=new PayMethodDialog(payer.activity,new PayTypeSelectListener(payer, order.getOrderNo()),payTypes);
		dialog.show();
	}

}
