/*
 * OK handler after a successful edit: it dismisses the dialog, sets UserSession.stateCount to 3
 * when UserSession.enabledFlag is on, then finishes the submit callback's activity.
 */
package unnamed;

import android.view.View;

final class EditGroupFinishListener
	implements IndexedClickListener
{
	private EditGroupSubmitCallback callback;
	private BaseDialog dialog;

	EditGroupFinishListener(EditGroupSubmitCallback submitCallback, BaseDialog confirmDialog)
	{
		this.callback = submitCallback;
		this.dialog = confirmDialog;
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
