package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.EditGroupActivity;
import com.torbevo.kalaok.utils.Const;

import java.io.File;

public final class EditGroupClearCropListener
	implements IndexedClickListener
{
	public EditGroupClearCropListener(EditGroupActivity paramEditGroupActivity)
	{
	}

	@Override
	public final void onClick(View paramView, int paramInt)
	{
		// Deletes the crop buffer if present. A missing file is fine, and the delete result is
		// ignored.
		File localFile = new File(Const.transientDir + "groupCropBuf.jpg");
		if (localFile.exists())
			localFile.delete();
	}
}
