/*
 * OK handler after a successful create: it dismisses the dialog, sets UserSession.stateCount to 3
 * when UserSession.enabledFlag is on, then finishes the callback's activity.
 */
package unnamed;

import android.view.View;

final class CreateGroupFinishListener
	implements IndexedClickListener
{
	private CreateGroupCallback callback;
	private BaseDialog dialog;

	CreateGroupFinishListener(CreateGroupCallback groupCallback, BaseDialog resultDialog)
	{
		this.callback = groupCallback;
		this.dialog = resultDialog;
	}

	@Override
	public final void onClick(View clickedView, int position)
	{
		this.dialog.dismiss();
		if (UserSession.enabledFlag)
			UserSession.stateCount = 3;
		this.callback.activity.finish();
	}
}
