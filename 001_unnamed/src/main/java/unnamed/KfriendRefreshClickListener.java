/*
 * Refresh button handler that calls reloadData with true. KfriendRefreshCallback passes false when
 * it loads the next page.
 */
package unnamed;

import android.view.View;

import com.iflytek.ui.kfriend.KfriendActivity;

public final class KfriendRefreshClickListener implements View.OnClickListener
{
    private KfriendActivity activity;

    public KfriendRefreshClickListener(KfriendActivity activity)
    {
	this.activity = activity;
    }

    // 点击刷新按钮
    @Override
    public void onClick(View view)
    {
	KfriendActivity.reloadData(activity, true);
    }
}
