package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Slide step of the bubble: once it reaches the anchor the bubble is hidden and a new tap may
 * animate again.
 */
final class BubbleSlideAnimationListener implements Animation.AnimationListener {
    private BubbleAnimator animator;

    BubbleSlideAnimationListener(BubbleAnimator animator) {
        this.animator = animator;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        animator.bubbleView.clearAnimation();
        animator.bubbleView.setVisibility(View.GONE);
        animator.animating = false;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
