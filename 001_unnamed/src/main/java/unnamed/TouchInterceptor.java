/*
 * Touch listener that takes its consumed-or-not result from DateUtils.handleTouch for the stored
 * activity; the view and event are not read.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.iflytek.xmmusic.activitys.AbsTitleActivity;

public final class TouchInterceptor implements InterceptingTouchListener {
    private AbsTitleActivity activity;

    // 点击事件拦截
    public TouchInterceptor(AbsTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return DateUtils.handleTouch(activity);
    }
}
