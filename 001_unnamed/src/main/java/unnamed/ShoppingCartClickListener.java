/*
 * Sends any click on the view it is attached to to ShoppingCartFragment.settle for its fragment.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.shoppingcart.ShoppingCartFragment;

public final class ShoppingCartClickListener implements View.OnClickListener {
	private ShoppingCartFragment fragment;;
	
	public ShoppingCartClickListener(ShoppingCartFragment shoppingCartFragment) {
		this.fragment = shoppingCartFragment;
	}
	
	@Override
	public void onClick(View v) {
		// orders the priced cart items
		ShoppingCartFragment.settle(fragment);
	}

}
