/*
 * Scrolls the chat list to its end when a message with what 1 arrives; any other message is
 * ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class ScrollHandler extends Handler {
	private ChatPresenter presenter;

	ScrollHandler(ChatPresenter presenter) {
		super();
		this.presenter = presenter;
	}
	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1) {
			presenter.listView.setSelection(this.presenter.items.size());
		}
	}
}
