package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.iflytek.ui.custommv.CustomMVSearchSongActivity;

public final class SearchSongTouchListener implements InterceptingTouchListener {
    private CustomMVSearchSongActivity activity;

    public SearchSongTouchListener(CustomMVSearchSongActivity activity2) {
        this.activity = activity2;
    }

    /**
     * Returns isFastClick's answer, so rapid repeat touches are reported as intercepted.
     */
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return DateUtils.isFastClick(this.activity);
    }
}
