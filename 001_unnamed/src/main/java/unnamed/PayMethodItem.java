/*
 * Base class for a payment option. createView inflates the subclass's layout, lets the subclass
 * bind it and returns it, building a new view on each call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.iflytek.pay.PayType;
import com.iflytek.ui.base.BaseFragmentActivity;

/**
 * 支付方式选项
 */
public abstract class PayMethodItem {
	
	protected BaseFragmentActivity activity;
	
	public PayMethodItem(BaseFragmentActivity activity) {
		this.activity = activity;
	}
	
	protected abstract int getLayoutId();
	
	protected abstract void bindView(View view);
	
	public abstract PayType getPayType();
	
	public final View createView() {
		View view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
		bindView(view);
		return view;
	}
}
