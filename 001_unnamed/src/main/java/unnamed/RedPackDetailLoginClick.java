/*
 * Indexed click handler that opens XMLoginActivity using the context obtained from the red pack
 * detail activity; the clicked view and position are not used.
 */
package unnamed;

import android.view.View;

import com.iflytek.redpack.ui.RedPackDetaiActivity;
import com.iflytek.xmmusic.xm.login.XMLoginActivity;

public final class RedPackDetailLoginClick implements IndexedClickListener {
    private RedPackDetaiActivity activity;

    public RedPackDetailLoginClick(RedPackDetaiActivity detailActivity) {
        activity = detailActivity;
    }

    @Override
    public final void onClick(View clickedView, int itemPosition) {
        XMLoginActivity.start(RedPackDetaiActivity.getContext(activity));
    }
}
