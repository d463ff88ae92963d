package unnamed;

import android.view.View;

/**
 * Confirm button after a successful edit. It dismisses the dialog, sets stateCount to 3 when
 * enabledFlag is on, then finishes the activity.
 */
final class EditGroupFinishListener
	implements IndexedClickListener
{
	private EditGroupSubmitCallback callback;
	private BaseDialog dialog;

	EditGroupFinishListener(EditGroupSubmitCallback paramEditGroupSubmitCallback, BaseDialog paramBaseDialog)
	{
		this.callback = paramEditGroupSubmitCallback;
		this.dialog = paramBaseDialog;
	}

	@Override
	public final void onClick(View paramView, int paramInt)
	{
		this.dialog.dismiss();
		if (UserSession.enabledFlag)
			UserSession.stateCount = 3;
		this.callback.activity.finish();
	}
}
