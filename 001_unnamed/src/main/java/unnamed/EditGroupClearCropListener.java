/*
 * Click handler that deletes the cropped group-avatar buffer, the file EditGroupPickAvatarListener
 * uploads; the activity argument is ignored.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.EditGroupActivity;
import com.torbevo.kalaok.utils.Const;

import java.io.File;

public final class EditGroupClearCropListener
	implements IndexedClickListener
{
	public EditGroupClearCropListener(EditGroupActivity editGroupActivity)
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
