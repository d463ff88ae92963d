/*
 * On dismissal, clears the static showing flag so that PayMethodDialog.show can display a dialog
 * again.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 支付方式对话框关闭时重置显示状态
 * @see PayMethodDialog
 */
final class DismissListener implements DialogInterface.OnDismissListener {
	
	DismissListener(PayMethodDialog dialog) {
		
	}
	
	@Override
	public void onDismiss(DialogInterface dialogInterface) {
		PayMethodDialog.isShowing = false;
	}
}
