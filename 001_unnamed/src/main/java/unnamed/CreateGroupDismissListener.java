/*
 * Dialog button that only dismisses its dialog, so the create screen stays open; the callback
 * argument is not stored.
 */
package unnamed;

import android.view.View;

final class CreateGroupDismissListener
	implements IndexedClickListener
{
	private BaseDialog dialog;

	CreateGroupDismissListener(CreateGroupCallback groupCallback, BaseDialog shownDialog)
	{
		this.dialog = shownDialog;
	}

	@Override
	public final void onClick(View clickedView, int position)
	{
		this.dialog.dismiss();
	}
}
