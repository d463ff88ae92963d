/*
 * Factory for "getRoomListForOrder"; holds the ktvCode to query and the activity that every row
 * item built from the reply receives.
 */
package unnamed;

import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.xmmusic.ktv.RoomPhotoStyleItem;

import java.util.List;

public final class RoomListForOrderRequest
	implements RequestFactory<List<RoomPhotoStyleItem>>
{
	BaseFragmentActivity activity;
	String ktvCode;

	public RoomListForOrderRequest(String targetKtvCode, BaseFragmentActivity hostActivity)
	{
		this.ktvCode = targetKtvCode;
		this.activity = hostActivity;
	}

	@Override
	public final ApiRequest<List<RoomPhotoStyleItem>> ensureParams()
	{
		return new RoomListForOrderTask(this, "getRoomListForOrder");
	}
}
