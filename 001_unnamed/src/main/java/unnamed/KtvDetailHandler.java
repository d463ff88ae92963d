/*
 * Handles messages for KtvDetailActivity: a message whose what is 1 requests the detail again, but
 * only while no detail info has been stored yet; all other messages do nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.iflytek.xmmusic.activitys.KtvDetailActivity;

public final class KtvDetailHandler extends Handler {
    private KtvDetailActivity activity;

    public KtvDetailHandler(KtvDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1
                && KtvDetailActivity.getKtvInfo(activity) == null)
            KtvDetailActivity.requestDetail(activity);
    }
}
