package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Pop step of the bubble: shows the bubble while it grows, then starts the slide toward the
 * anchor.
 */
final class BubbleClickAnimationListener implements Animation.AnimationListener {
    private BubbleAnimator animator;

    BubbleClickAnimationListener(BubbleAnimator animator) {
        this.animator = animator;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        animator.animating = true;
        animator.bubbleView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        BubbleAnimator.prepareSlideAnimation(animator);
        animator.bubbleView.startAnimation(animator.animationSet);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
