package unnamed;

import android.view.View;

/**
 * Only dismisses the dialog. The callback argument is not kept, so the activity stays open.
 */
final class EditGroupDismissListener
	implements IndexedClickListener
{
	private BaseDialog dialog;

	EditGroupDismissListener(EditGroupSubmitCallback paramEditGroupSubmitCallback, BaseDialog paramBaseDialog)
	{
		this.dialog = paramBaseDialog;
	}

	@Override
	public final void onClick(View paramView, int paramInt)
	{
		this.dialog.dismiss();
	}
}
