/*
 * Click handler that starts the group-avatar upload from the crop buffer file. The activity's
 * loading dialog, with an uploading message, is shown before the upload call so it covers the
 * upload; UploadGroupAvatarTask.onResult dismisses that same dialog.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.CreateGroupActivity;
import com.torbevo.kalaok.utils.Const;

public final class CreateGroupPickAvatarListener
	implements IndexedClickListener
{
	private CreateGroupActivity activity;

	public CreateGroupPickAvatarListener(CreateGroupActivity createGroupActivity)
	{
		this.activity = createGroupActivity;
	}

	@Override
	public final void onClick(View clickedView, int position)
	{
		CreateGroupActivity.getLoadingDialog(this.activity).setMessage(this.activity.getString(R.string.uploading_progress));
		CreateGroupActivity.getLoadingDialog(this.activity).show();
		CreateGroupActivity.uploadAvatar(this.activity, Const.transientDir + "groupCropBuf.jpg");
	}
}
