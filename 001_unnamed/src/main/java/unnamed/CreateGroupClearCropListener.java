/*
 * Click handler that deletes the cropped group-avatar buffer, the same file
 * CreateGroupPickAvatarListener uploads; the activity passed in is not kept.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.CreateGroupActivity;
import com.torbevo.kalaok.utils.Const;

import java.io.File;

public final class CreateGroupClearCropListener
	implements IndexedClickListener
{
	public CreateGroupClearCropListener(CreateGroupActivity createGroupActivity)
	{
	}

	@Override
	public final void onClick(View clickedView, int position)
	{
		File cropFile = new File(Const.transientDir + "groupCropBuf.jpg");
		if (cropFile.exists())
			cropFile.delete();
	}
}
