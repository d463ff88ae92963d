package unnamed;

import android.view.View;

public final class AnimationController implements AnimationDoneListener {
    private StatusBarAnimator target;
    public AnimationDoneListener callback;

    /**
     * Must run before start, because start dereferences target; any animation still running on the
     * anchor is cleared first.
     */
    public final void attach(StatusBarAnimator observer) {
        target = observer;
        if (target.anchorView != null) {
            target.anchorView.clearAnimation();
        }
        target.helper = this;
    }

    public final void start() {
        target.anchorView.startAnimation(target.animation);
    }

    @Override
    public final void onAnimationDone(View view) {
        // Unlinks before notifying, so the callback already sees the animator free.
        target.helper = null;
        callback.onAnimationDone(view);
    }
}
