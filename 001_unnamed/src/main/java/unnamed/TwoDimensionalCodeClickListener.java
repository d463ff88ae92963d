package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.TwoDimensionalCodeActivity;

public final class TwoDimensionalCodeClickListener implements ConfirmListener {
    private TwoDimensionalCodeActivity activity;

    public TwoDimensionalCodeClickListener(TwoDimensionalCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v, int buttonId) {
        // buttonId is ignored, so any button schedules the bind-failure path.
        TwoDimensionalCodeActivity.scheduleBindFail(activity);
    }
}
