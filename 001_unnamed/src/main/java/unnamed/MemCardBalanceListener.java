/*
 * Shows the member-card loading state, balance or error in the pay item's balance text view.
 */
package unnamed;

import com.iflytek.memcard.MemCardBean;

/**
 * 会员卡余额展示
 */
final class MemCardBalanceListener implements UnbindMemCardView {
	
	private MemCardPayItem item;
	
	MemCardBalanceListener(MemCardPayItem item) {
		this.item = item;
	}
	
	@Override
	public void showResult(MemCardBean memcard) {
		String balance = item.activity.getString(R.string.pay_memcard_balance);
		// The resource string is a format pattern that takes the balance as its single argument.
		item.balanceView.setText(String.format(balance, memcard.getBalance()));
	}

	@Override
	public void showLoading() {
		item.balanceView.setText(R.string.pay_memcard_loading);
	}

	@Override
	public void showError(String errorMsg) {
		item.balanceView.setText(R.string.pay_memcard_failed);
	}
}
