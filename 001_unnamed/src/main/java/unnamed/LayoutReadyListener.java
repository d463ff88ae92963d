package unnamed;

import android.view.ViewTreeObserver;

import com.iflytek.ui.fragment.CompChatFragment;

/**
 * Runs once, when the chat view has been laid out: the room part of the chat page is shown then,
 * since it needs the views' sizes.
 */
public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private CompChatFragment fragment;

    public LayoutReadyListener(CompChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        fragment.chatView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        if (!fragment.detached) {
            CompChatFragment.callRefreshView(fragment);
        }
    }
}
