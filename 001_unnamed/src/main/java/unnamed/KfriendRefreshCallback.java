package unnamed;

import com.iflytek.ui.kfriend.KfriendActivity;

public final class KfriendRefreshCallback implements Refreshable
{
    private KfriendActivity activity;

    public KfriendRefreshCallback(KfriendActivity activity)
    {
	this.activity = activity;
    }

    // Loads the next page once the list reaches its end.
    @Override
    public void onLoadMore()
    {
	// Passes false, where the refresh button passes true.
	KfriendActivity.reloadData(activity, false);
    }
}
