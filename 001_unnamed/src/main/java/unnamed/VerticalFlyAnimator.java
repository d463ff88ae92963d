/*
 * Diagonal animation variant whose vertical move is the distance between the two centers; for
 * example, an anchor center at 500 and a content center at 200 give -300.
 */
package unnamed;

import android.view.View;

/**
 * 
 * 上下滑动的动画
 * 
 */
public final class VerticalFlyAnimator extends DiagonalFlyAnimator {
    public VerticalFlyAnimator(View anchorView, View contentView) {
        super(anchorView, contentView);
    }

    @Override
    protected final float getStatusBarHeight() {
        float initTransY = Math.abs(anchorRect.centerY() - contentRect.centerY());
        if (anchorRect.centerY() > contentRect.centerY()) {
            initTransY *= -1.0f;
        }
        return initTransY;
    }
}
