/*
 * Closes the VideoPlayDialog on any click, ignoring view and position; playVideo uses it as the
 * network dialog's other choice.
 */
package unnamed;

import android.view.View;

final class DialogDismissListener implements  IndexedClickListener {
	private VideoPlayDialog dialog;

	DialogDismissListener(VideoPlayDialog videoPlayDialog) {
		this.dialog = videoPlayDialog;
	}

	@Override
	public final void onClick(View clickedView, int position) {
		this.dialog.dismiss();
	}
}
