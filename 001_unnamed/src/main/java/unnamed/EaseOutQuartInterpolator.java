/*
 * Curve that starts fast and eases to a stop; at t = 0.5 it returns 1 - 0.03125 = 0.96875.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * Ease-out curve: (t - 1)^5 + 1.
 */
public final class EaseOutQuartInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float t) {
        t -= 1f;
        return 1 + (t * t * t * t * t);
    }
}
