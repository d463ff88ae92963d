package unnamed;

import com.iflytek.ui.kfriend.KfriendActivity;

public final class KfriendRefreshCallback implements Refreshable
{
    private KfriendActivity activity;

    public KfriendRefreshCallback(KfriendActivity activity)
    {
	this.activity = activity;
    }

    // 用于刷新
    @Override
    public void onReset()
    {
	// Passes false, where the refresh button passes true.
	KfriendActivity.reloadData(activity, false);
    }
}
