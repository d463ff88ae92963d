/*
 * Runnable for a purchase whose payment went through but whose server confirmation failed. It
 * shows a dialog without buttons, with a fixed message and the tip_order_failed string, then calls
 * the host listener's onFailed if one is set.
 */
package unnamed;

import com.iflytek.req.factory.bean.BaseOrderStatus;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class PurchaseConfirmFailedRunnable implements Runnable {
	private StockOrderPayment host;
	private BaseResultJson response;

	PurchaseConfirmFailedRunnable(StockOrderPayment stockOrderPayment, BaseResultJson resultJson) {
		this.host = stockOrderPayment;
		this.response = resultJson;
	}

	public final void run() {
		FastJson.parseObject(this.response.body, BaseOrderStatus.class);
		KtvHelper.showDialogNoButton(this.host.activity, "购买成功，但服务器端确认失败，请联系客服", this.host.activity.getString(R.string.tip_order_failed), null);
		if (this.host.listener != null) {
			this.host.listener.onFailed();
		}
	}
}
