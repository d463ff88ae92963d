/*
 * Holds the text and position of the long-pressed row: copy puts the text on the clipboard after a
 * toast, and delete removes the row through the presenter.
 */
package unnamed;

import android.text.ClipboardManager;

final class MessageMenuCallback implements MenuCallback {
	private ChatPresenter presenter;
	private String message;
	private int position;

	MessageMenuCallback(ChatPresenter presenter, String msg, int position) {
		super();
		this.presenter = presenter;
		this.message = msg;
		this.position = position;
	}
	@Override
	 public final void onCopy(BaseCenterDialog dialog) {
		FaceUtils.showToastResource(R.string.copy_message_successed);
		((ClipboardManager) presenter.activity.getSystemService("clipboard")).setText(message);
		dialog.dismiss();
	}
	@Override
	 public final void onDelete(BaseCenterDialog dialog) {
		 presenter.deleteMessage(position);
		dialog.dismiss();
	}
}
