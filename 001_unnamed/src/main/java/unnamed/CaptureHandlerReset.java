package unnamed;

import com.iflytek.xmmusic.activitys.TwoDimensionalCodeActivity;
import com.zxing.decoding.CaptureActivityHandler;

public final class CaptureHandlerReset implements Runnable {
    private TwoDimensionalCodeActivity activity;

    public CaptureHandlerReset(TwoDimensionalCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The old handler, if any, gets quitSynchronously() and is cleared before the replacement
        // is built from the current decode formats and character set.
        if (TwoDimensionalCodeActivity.getCaptureHandler(activity) != null) {
            TwoDimensionalCodeActivity.getCaptureHandler(activity).quitSynchronously();
            TwoDimensionalCodeActivity.setCaptureHandler(activity, null);
        }
        TwoDimensionalCodeActivity.setCaptureHandler(
                activity,
                new CaptureActivityHandler(activity, TwoDimensionalCodeActivity.getDecodeFormats(activity), TwoDimensionalCodeActivity.getCharacterSet(activity)));
    }
}
