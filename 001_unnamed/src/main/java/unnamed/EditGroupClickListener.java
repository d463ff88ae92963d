/*
 * Click handler that forwards every click to EditGroupActivity.handleMoreClick for the activity
 * given at construction; the clicked view is not used.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.EditGroupActivity;

public final class EditGroupClickListener
	implements View.OnClickListener
{
	private EditGroupActivity activity;

	public EditGroupClickListener(EditGroupActivity editGroupActivity)
	{
		this.activity = editGroupActivity;
	}

	@Override
	public final void onClick(View clickedView)
	{
		EditGroupActivity.handleMoreClick(this.activity);
	}
}
