/*
 * Refreshes the owning item's adapter whenever any message arrives.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * The implicit no-argument Handler constructor binds it to the creating thread's Looper, which
 * must exist.
 */
final class PosterRefreshHandler extends Handler
{
	@Override
	public final void handleMessage(Message msg)
	{
		owner.adapter.notifyDataSetChanged();
	}
	
	private NearbyKtvPosterItem owner;
	
	/***
	 * 构造函数
	 * @param owner 所有者
	 */
	PosterRefreshHandler(NearbyKtvPosterItem owner)
	{
		this.owner = owner;
	}
}
