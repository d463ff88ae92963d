package unnamed;

import com.iflytek.xmmusic.activitys.TwoDimensionalCodeActivity;
import com.zxing.decoding.CaptureActivityHandler;

public final class CaptureHandlerRestarter implements Runnable {
    private TwoDimensionalCodeActivity activity;

    public CaptureHandlerRestarter(TwoDimensionalCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Same as the starter: a fresh handler replaces any previous one without
        // quitSynchronously() being called on it.
        TwoDimensionalCodeActivity.setCaptureHandler(activity,
                new CaptureActivityHandler(activity, TwoDimensionalCodeActivity.getDecodeFormats(activity), TwoDimensionalCodeActivity.getCharacterSet(activity)));
    }
}
