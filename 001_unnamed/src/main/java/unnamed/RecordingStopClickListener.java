/*
 * Confirm-button handler for showStopDialog; any click, whatever its position, calls stopAndExit
 * on the controller.
 */
package unnamed;

import android.view.View;

/**
 * 录制停止监听
 */
final class RecordingStopClickListener implements IndexedClickListener {

    private RecordingController recorder;

    RecordingStopClickListener(RecordingController recorder) {
        this.recorder = recorder;
    }

    @Override
    public final void onClick(View view, int position) {
        recorder.stopAndExit();
    }
}
