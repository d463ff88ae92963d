/*
 * Supplies the payment option for the ALIPAY pay type. Its layout needs no widgets bound, and
 * PayMethodItem.createView inflates it as given.
 */
package unnamed;

import android.view.View;

import com.iflytek.pay.PayType;
import com.iflytek.ui.base.BaseFragmentActivity;

public final class AlipayItem extends PayMethodItem {
	
	public AlipayItem(BaseFragmentActivity activity) {
		super(activity);
	}

	@Override
	public int getLayoutId() {
		return R.layout.pay_from_alipay_layout;
	}

	@Override
	protected void bindView(View view) {
		// do nothing
	}

	@Override
	public PayType getPayType() {
		return PayType.ALIPAY;
	}
}
