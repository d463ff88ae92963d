/*
 * Indexed click handler that shows the list activity's loading dialog, then opens the activity's
 * url through KtvHelper.openUrl with its context; the clicked view and position are unused.
 */
package unnamed;

import android.view.View;

import com.iflytek.redpack.ui.RedPackListFragmentActivity;

public final class RedPackListLoginClick implements IndexedClickListener {
    private RedPackListFragmentActivity activity;

    public RedPackListLoginClick(RedPackListFragmentActivity listActivity) {
        activity = listActivity;
    }

    @Override
    public final void onClick(View clickedView, int position) {
        RedPackListFragmentActivity.getLoadingDialog(activity).show();
        KtvHelper.openUrl(RedPackListFragmentActivity.getContext(activity), RedPackListFragmentActivity.getUrl(activity));
    }
}
