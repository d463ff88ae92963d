/*
 * Centered dialog that lists payment options. onCreate asks KtvHelper for one PayMethodItem per
 * requested type, then adds each item's view with a click listener and puts a divider between
 * neighbours. PayMethodClickListener, CancelListener and DismissListener handle taps, cancel and
 * dismissal, and they share the listener field and the static isShowing flag.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.iflytek.pay.PayType;
import com.iflytek.ui.base.BaseFragmentActivity;

import java.util.List;

/**
 * 支付方式选择
 */
public final class PayMethodDialog extends BaseCenterDialog {

	public PayMethodDialog(BaseFragmentActivity activity, MenuActionSet listener, List<PayType> payTypes) {
		super(activity, R.style.BaseCenterDialog);
		this.activity = activity;
		this.listener = listener;
		this.payTypes = payTypes;	
		
		widthRatio = 0.88;
		setOnCancelListener(new CancelListener(this));
		setOnDismissListener(new DismissListener(this));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.pay_method_dialog;
	}
	
	@Override
	protected void initView(View win) {
		container =  (LinearLayout) win.findViewById(R.id.pay_method_panel);
	}
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		List<PayMethodItem> payMethods = KtvHelper.createPayMethods(activity, payTypes);
		for (int i = 0; i < payMethods.size(); i++) {
			PayMethodItem item = payMethods.get(i);
			View button = item.createView();
			button.setOnClickListener(new PayMethodClickListener(this, item));
			container.addView(button);
			// Dividers go only between items: three items get two dividers, and a single item gets
			// none.
			if (i < payMethods.size() - 1) {
				View divider = LayoutInflater.from(activity).inflate(R.layout.gray_divider, null);
				divider.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, 1));
				container.addView(divider);	
			}
		}
	}

	@Override
	public void show() {
		new StringBuilder("isShowing: ").append(isShowing);
		Logger.debug();
		// isShowing is static, so while any PayMethodDialog is showing, show on another instance
		// does nothing until DismissListener clears the flag.
		if (!isShowing) {
			// A finishing activity gets no dialog, and the flag stays false.
			if (!activity.isFinishing()) {
				super.show();
				isShowing = true;
			}
		}
	}
	
	MenuActionSet listener;
	static boolean isShowing = false;
	private LinearLayout container;
	private BaseFragmentActivity activity;
	private List<PayType> payTypes;
}
