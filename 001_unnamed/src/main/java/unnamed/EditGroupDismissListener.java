/*
 * Failure-dialog button that only dismisses the dialog, so the edit screen stays open; the
 * callback argument is not stored.
 */
package unnamed;

import android.view.View;

final class EditGroupDismissListener
	implements IndexedClickListener
{
	private BaseDialog dialog;

	EditGroupDismissListener(EditGroupSubmitCallback submitCallback, BaseDialog baseDialog)
	{
		this.dialog = baseDialog;
	}

	@Override
	public final void onClick(View clickedView, int position)
	{
		this.dialog.dismiss();
	}
}
