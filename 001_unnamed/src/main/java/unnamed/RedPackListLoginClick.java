package unnamed;

import android.view.View;

import com.iflytek.redpack.ui.RedPackListFragmentActivity;

public final class RedPackListLoginClick implements IndexedClickListener {
    private RedPackListFragmentActivity activity;

    public RedPackListLoginClick(RedPackListFragmentActivity paramRedPackListFragmentActivity) {
        activity = paramRedPackListFragmentActivity;
    }

    @Override
    public final void onClick(View paramView, int paramInt) {
        // Shows the loading dialog before opening the URL. Nothing in this listener dismisses it.
        RedPackListFragmentActivity.getLoadingDialog(activity).show();
        KtvHelper.openUrl(RedPackListFragmentActivity.getContext(activity), RedPackListFragmentActivity.getUrl(activity));
    }
}
