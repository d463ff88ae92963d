/*
 * Maps a tapped payment option to the dialog's listener: ALIPAY to primary, WXPAY to secondary and
 * HMCARD to tertiary; other types call nothing.
 */
package unnamed;

import android.view.View;

/**
 * 每个支付方式的单击响应
 * @see PayMethodDialog
 */
final class PayMethodClickListener implements View.OnClickListener {
	
	private PayMethodItem payMethod;
	private PayMethodDialog dialog;
	
	PayMethodClickListener(PayMethodDialog dialog, PayMethodItem payMethod) {
		this.dialog = dialog;
		this.payMethod = payMethod;
	}

	@Override
	public void onClick(View v) {
		if (dialog.listener != null) {
			switch (payMethod.getPayType()) {
			case ALIPAY:
				dialog.listener.onPrimaryAction();
				break;
			case WXPAY:
				dialog.listener.onSecondaryAction();
				break;
			case HMCARD:
				dialog.listener.onTertiaryAction();
				break;
			default:
				break;
			}
		}
		// The dialog is dismissed after every tap, whether or not a listener is set.
		dialog.dismiss();
	}
}
