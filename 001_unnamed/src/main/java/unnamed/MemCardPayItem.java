/*
 * Payment option for the HMCARD pay type. Binding its view also starts loading the card balance,
 * which MemCardBalanceListener writes into balanceView.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.iflytek.pay.PayType;
import com.iflytek.ui.base.BaseFragmentActivity;

public final class MemCardPayItem extends PayMethodItem {
	
	public MemCardPayItem(BaseFragmentActivity activity) {
		super(activity);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.pay_from_memcard_layout;
	}

	@Override
	protected void bindView(View view) {
		balanceView = (TextView) view.findViewById(R.id.ppanel_balance);
		// balanceView is assigned before the loader starts because the listener writes to it.
		new MemCardLoader(activity, new MemCardBalanceListener(this)).execute();
	}

	@Override
	public PayType getPayType() {
		return PayType.HMCARD;
	}
	
	TextView balanceView;
}
