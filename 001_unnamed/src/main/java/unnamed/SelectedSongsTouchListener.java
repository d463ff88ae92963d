package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.iflytek.ui.custommv.CustomMVSearchSongActivity;
import com.iflytek.ui.custommv.CustomMVSelectedActivity;

public final class SelectedSongsTouchListener implements View.OnTouchListener {
    private CustomMVSelectedActivity activity;

    public SelectedSongsTouchListener(CustomMVSelectedActivity activity2) {
        this.activity = activity2;
    }

    /**
     * Action 0 is ACTION_DOWN. The search screen opens on press, and returning false leaves the
     * event unconsumed.
     */
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        CustomMVSearchSongActivity.launch(this.activity);
        return false;
    }
}
