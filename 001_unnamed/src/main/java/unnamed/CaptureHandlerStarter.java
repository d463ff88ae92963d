package unnamed;

import com.iflytek.xmmusic.activitys.TwoDimensionalCodeActivity;
import com.zxing.decoding.CaptureActivityHandler;

public final class CaptureHandlerStarter implements Runnable {
    private TwoDimensionalCodeActivity activity;

    public CaptureHandlerStarter(TwoDimensionalCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Builds a handler from the current decode formats and character set. Any existing handler
        // is replaced without quitSynchronously() being called on it.
        TwoDimensionalCodeActivity.setCaptureHandler(
                activity,
                new CaptureActivityHandler(activity, TwoDimensionalCodeActivity.getDecodeFormats(activity), TwoDimensionalCodeActivity.getCharacterSet(activity)));
    }
}
