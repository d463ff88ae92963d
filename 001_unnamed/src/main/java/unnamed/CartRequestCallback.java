package unnamed;

import com.iflytek.xmmusic.shoppingcart.ShoppingCartFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * Request callback for the cart screen. Progress is dismissed on both success and error.
 */
public final class CartRequestCallback implements ResponseCallback {
	private ShoppingCartFragment fragment;
	
	public CartRequestCallback(ShoppingCartFragment shoppingCartFragment) {
		this.fragment = shoppingCartFragment;
	}
	
	@Override
	public void onSuccess(Object result, BaseResultJson res) {
		ShoppingCartFragment.ownerActivity(fragment).dismissProgress();
		//订单结果处理工具类
		ShoppingCartFragment.onPriceResult(fragment, res);
		// Only result code 131 reloads the cart from the start; every other code is handled by
		// onPriceResult alone.
		if (res.code == 131) {
			fragment.refreshFromStart();
		}
	}
	
	@Override
	public void onError(BaseResultJson failureRes) {
		ShoppingCartFragment.attachedActivity(fragment).dismissProgress();
		// On error, the server tip is shown and the failure result is also passed to
		// restoreCoupons.
		FaceUtils.showToast(failureRes.clientForTip);
		ShoppingCartFragment.restoreCoupons(fragment, failureRes);
	}

	@Override
	public boolean isAlive() {
		return ShoppingCartFragment.baseActivity(fragment).isFinishing();
	}

}
