/*
 * Builds a BaseCenterDialog whose layout comes from getLayoutId and whose buttons are wired in
 * initView. OK sends a signed createStockOrder request with this dialog as its HttpResultCallback
 * and closes at once, so the outcome only ever appears as a toast. The callback reports itself
 * cancelled once the activity is finishing.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.iflytek.req.factory.bean.StockBean;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

/**
 * Confirms a shop order for one room: shows the room and the total, and on OK sends the stock
 * lines as an order for that room.
 */
public final class ShopOrderDialog extends BaseCenterDialog implements View.OnClickListener, HttpResultCallback {
	private Activity activity;
	private String ktvCode;
	private String roomCode;
	private List<StockBean> stocks;

	public ShopOrderDialog(Activity activity, String ktvCode, String roomCode, List<StockBean> stocks) {
		super(activity, R.style.BaseCustomDialog);
		this.activity = activity;
		this.ktvCode = ktvCode;
		this.roomCode = roomCode;
		this.stocks = stocks;
		// Each line adds price times count times discount, e.g. price 20, count 3, discount 0.8
		// gives 48. ShopStockItem shows price times count without the discount.
		float total = 0;
		for (StockBean stock : stocks) {
			total += stock.getPrice() * stock.getCount() * stock.getDiscount();
		}
		((TextView) contentView.findViewById(R.id.tv_title)).setText(roomCode);
		((TextView) contentView.findViewById(R.id.tv_total)).setText(String.format(
				activity.getString(R.string.format_price_payment_unit), KtvHelper.formatFloat(total)));
	}

	@Override
	public final int getLayoutId() {
		return R.layout.dialog_shop_order;
	}

	@Override
	public final void initView(View rootView) {
		rootView.findViewById(R.id.tv_ok).setOnClickListener(this);
		rootView.findViewById(R.id.tv_cancel).setOnClickListener(this);
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_ok:
			SignedRequest request = new SignedRequest("createStockOrder");
			request.putString("ktvCode", ktvCode);
			request.putString("roomCode", roomCode);
			request.putStockList("stock", stocks);
			AppServerClient.send(request, this);
			// The dialog closes before the answer arrives, because onResult only shows toasts and
			// touches no view of this dialog.
			dismiss();
			break;
		case R.id.tv_cancel:
			dismiss();
			break;
		}
	}

	@Override
	public final boolean isCancelled() {
		return activity.isFinishing();
	}

	@Override
	public final boolean isSuccess(BaseResultJson result) {
		// Code 100 is the success code, as in the other result callbacks.
		return result.code == 100;
	}

	@Override
	public final void onResult(BaseResultJson result, boolean isSuccess, Object userData) {
		if (isSuccess) {
			FaceUtils.showToast("下单成功");
		} else if (KtvHelper.hasLength(result.message)) {
			FaceUtils.showToast(result.message);
		} else {
			FaceUtils.showToast("下单失败，请重试");
		}
	}
}
