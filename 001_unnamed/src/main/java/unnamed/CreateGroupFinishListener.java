package unnamed;

import android.view.View;

/**
 * Confirm button after a successful create. It dismisses the dialog, sets stateCount to 3 when
 * enabledFlag is on, then finishes the activity.
 */
final class CreateGroupFinishListener
	implements IndexedClickListener
{
	private CreateGroupCallback callback;
	private BaseDialog dialog;

	CreateGroupFinishListener(CreateGroupCallback paramCreateGroupCallback, BaseDialog paramBaseDialog)
	{
		this.callback = paramCreateGroupCallback;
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
