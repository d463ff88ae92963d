/*
 * Click handler that passes every click to TwoDimensionalCodeActivity.onBindFailed, sending
 * neither the clicked view nor the button index.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.TwoDimensionalCodeActivity;

public final class TwoDimensionalCodeClickListener implements IndexedClickListener {
    private TwoDimensionalCodeActivity activity;

    public TwoDimensionalCodeClickListener(TwoDimensionalCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v, int buttonId) {
        // buttonId is ignored, so any button takes the bind-failure path.
        TwoDimensionalCodeActivity.onBindFailed(activity);
    }
}
