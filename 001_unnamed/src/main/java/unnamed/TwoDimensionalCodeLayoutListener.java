/*
 * Keeps the hint view and hint container placed around the scanner's visible rectangle. Each time
 * the rectangle changes, the hint view's top margin is set 80dp above the rectangle's top and the
 * container's 40dp below its bottom, and the container is then made visible.
 */
package unnamed;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.iflytek.xmmusic.activitys.TwoDimensionalCodeActivity;
import com.zxing.view.VisibleRectListener;

public final class TwoDimensionalCodeLayoutListener implements VisibleRectListener {
    private TwoDimensionalCodeActivity activity;
    private DisplayMetrics metrics;

    public TwoDimensionalCodeLayoutListener(TwoDimensionalCodeActivity activity, DisplayMetrics metrics) {
        this.activity = activity;
        this.metrics = metrics;
    }

    @Override
    public final void onRectChanged(Rect newRect) {
        Logger.log();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) TwoDimensionalCodeActivity.getHintView(activity).getLayoutParams();
        // density turns dp into pixels; at density 2 and a top of 400 the margin is 400 - 160 =
        // 240 px. A rectangle near the screen top can give a negative margin.
        params.topMargin = Math.round(newRect.top - 80 * metrics.density);
        TwoDimensionalCodeActivity.getHintView(activity).setLayoutParams(params);
        params = (RelativeLayout.LayoutParams) TwoDimensionalCodeActivity.getHintContainer(activity).getLayoutParams();
        params.topMargin = Math.round(newRect.bottom + 40 * metrics.density);
        TwoDimensionalCodeActivity.getHintContainer(activity).setLayoutParams(params);
        TwoDimensionalCodeActivity.getHintContainer(activity).setVisibility(View.VISIBLE);
    }
}
