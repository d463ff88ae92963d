/*
 * Ties order-flow progress to the cart fragment's host activity: onStart shows a progress dialog,
 * and every other callback dismisses it. Success then calls onOrderCreated. An error first
 * suppresses the tip and then reloads the cart from the start, so the reload already sees the
 * flag.
 */
package unnamed;

import com.iflytek.xmmusic.shoppingcart.ShoppingCartFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class ShoppingCartCallback implements OrderFlowListener {
	private ShoppingCartFragment fragment;
	
	public ShoppingCartCallback(ShoppingCartFragment shoppingCartFragment) {
		this.fragment = shoppingCartFragment;
	}
	
	@Override
	public void onFailed() {
		ShoppingCartFragment.hostActivity(fragment).dismissProgress();
	}
	
	@Override
	public void onError(BaseResultJson checkJson) {
		//不需要弹提示框
		ShoppingCartFragment.setSuppressTip(fragment, true);
		//刷新界面
		fragment.refreshFromStart();
		ShoppingCartFragment.hostActivity(fragment).dismissProgress();
	}

	@Override
	public void onSuccess() {
		ShoppingCartFragment.hostActivity(fragment).dismissProgress();
		//跳转界面
		ShoppingCartFragment.onOrderCreated(fragment);
	}

	@Override
	public void onStart() {
		ShoppingCartFragment.hostActivity(fragment).showProgressById(R.string.my_shopping_cart_pay_alert);
	}

	@Override
	public void onFinish() {
		ShoppingCartFragment.hostActivity(fragment).dismissProgress();
	}

}
