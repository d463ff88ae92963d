/*
 * Click handler that shows the edit screen's loading dialog with an uploading message, then passes
 * the crop buffer path to EditGroupActivity.uploadAvatar. The dialog is shown first so it covers
 * the upload.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.EditGroupActivity;
import com.torbevo.kalaok.utils.Const;

public final class EditGroupPickAvatarListener
	implements IndexedClickListener
{
	private EditGroupActivity activity;

	public EditGroupPickAvatarListener(EditGroupActivity editGroupActivity)
	{
		this.activity = editGroupActivity;
	}

	@Override
	public final void onClick(View clickedView, int position)
	{
		EditGroupActivity.getLoadingDialog(this.activity).setMessage(this.activity.getString(R.string.uploading_progress));
		EditGroupActivity.getLoadingDialog(this.activity).show();
		EditGroupActivity.uploadAvatar(this.activity, Const.transientDir + "groupCropBuf.jpg");
	}
}
