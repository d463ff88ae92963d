/*
 * Builds a one-second animation that moves by the offset from the anchor rectangle to the content
 * rectangle while shrinking to 70% and fading to 30% opacity, speeding up as it goes. The
 * horizontal offset comes from the two centers. The vertical offset comes from getStatusBarHeight,
 * which subclasses override.
 */
package unnamed;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.iflytek.xmmusic.activitys.KtvApplication;

/**
 * 
 * 左右滑动的动画
 * 
 */
public class DiagonalFlyAnimator extends StatusBarAnimator {
    public DiagonalFlyAnimator(View anchorView, View contentView) {
        super(anchorView, contentView);
    }

    @Override
    public final AnimationSet createAnimation() {
        AnimationSet animationSet = new AnimationSet(true);
        // Equals contentRect.centerX() minus anchorRect.centerX(). For example, an anchor centered
        // at 300 and content at 100 give -200, a move to the left.
        float initTransX = Math.abs(contentRect.centerX() - anchorRect.centerX());
        if (anchorRect.centerX() > contentRect.centerX()) {
            initTransX *= -1.0f;
        }
        float initTransY = getStatusBarHeight();
        TranslateAnimation transAnim = new TranslateAnimation(0f, initTransX, 0f, initTransY);
        transAnim.setDuration(1000);
        // Scales about the view's own center, so it shrinks in place while it moves.
        ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 0.7f, 1.0f, 0.7f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(1000);
        AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.3f);
        alphaAnim.setDuration(1000);
        animationSet.addAnimation(scaleAnim);
        animationSet.addAnimation(alphaAnim);
        animationSet.addAnimation(transAnim);
        // Keeps the final moved, shrunk and faded state after the animation ends.
        animationSet.setFillAfter(true);
        // Applies to all three parts, because the set was made with a shared interpolator.
        animationSet.setInterpolator(new AccelerateInterpolator(1.6F));
        return animationSet;
    }

    protected float getStatusBarHeight() {
        // The distance between the two tops minus 20dp, made negative when the anchor's top lies
        // below the content's vertical center. For example, anchor top 800, content top 100,
        // content center 400 and 20dp as 60px give |800-100-60| = 640, so -640, a move upward.
        float initTransY = Math.abs(anchorRect.top - contentRect.top - DensityUtils.dpToPx(KtvApplication.getInstance(), 20f));
        if (anchorRect.top > contentRect.centerY()) {
            initTransY *= -1.0f;
        }
        return initTransY;
    }
}
