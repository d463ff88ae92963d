/*
 * When the pay-method dialog is cancelled, forwards this as onQuaternaryAction to the dialog's
 * MenuActionSet, if one is set.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 支付方式取消了(返回键或点击屏幕其他位置)
 * @see PayMethodDialog
 */
final class CancelListener implements DialogInterface.OnCancelListener {
	
	private PayMethodDialog dialog;
	
	CancelListener(PayMethodDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onCancel(DialogInterface dialogInterface) {
		if (dialog.listener != null) {
			dialog.listener.onQuaternaryAction();
		}
	}
}
