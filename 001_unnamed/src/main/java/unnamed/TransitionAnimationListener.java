package unnamed;

import android.view.animation.Animation;

/**
 * Tells the animator's listener, if any, that the fly animation of the anchor view has ended.
 */
final class TransitionAnimationListener implements Animation.AnimationListener {
    private StatusBarAnimator animator;

    TransitionAnimationListener(StatusBarAnimator animator) {
        this.animator = animator;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (animator.helper != null) {
            animator.helper.onAnimationDone(animator.anchorView);
        }
    }
}
