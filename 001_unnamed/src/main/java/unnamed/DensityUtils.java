package unnamed;

import android.content.Context;

/**
 * Density-independent pixels to pixels, and whole-number rounding of scores.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    /**
     * Rounded to the nearest pixel: 10dp at density 1.5 gives 15px.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /**
     * Nearest whole number, halves up: 3.5 gives 4.
     */
    public static int round(float value) {
        return Math.round(value);
    }
}
