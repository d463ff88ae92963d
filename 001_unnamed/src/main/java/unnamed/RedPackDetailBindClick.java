/*
 * Indexed click handler that ignores the clicked view and position, and starts BindUserActivity's
 * email flow from the red pack detail activity, passing false.
 */
package unnamed;

import android.view.View;

import com.iflytek.redpack.ui.RedPackDetaiActivity;
import com.iflytek.xmmusic.activitys.BindUserActivity;

public final class RedPackDetailBindClick implements IndexedClickListener {
    private RedPackDetaiActivity activity;

    public RedPackDetailBindClick(RedPackDetaiActivity detailActivity) {
        activity = detailActivity;
    }

    @Override
    public final void onClick(View clickedView, int itemPosition) {
        BindUserActivity.startForEmail(activity, false);
    }
}
