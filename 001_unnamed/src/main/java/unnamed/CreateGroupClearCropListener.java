package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.CreateGroupActivity;
import com.torbevo.kalaok.utils.Const;

import java.io.File;

public final class CreateGroupClearCropListener
	implements IndexedClickListener
{
	public CreateGroupClearCropListener(CreateGroupActivity paramCreateGroupActivity)
	{
	}

	@Override
	public final void onClick(View paramView, int paramInt)
	{
		// Removes the crop buffer if it exists. A missing file is not an error, and the result of
		// the delete is ignored.
		File localFile = new File(Const.transientDir + "groupCropBuf.jpg");
		if (localFile.exists())
			localFile.delete();
	}
}
