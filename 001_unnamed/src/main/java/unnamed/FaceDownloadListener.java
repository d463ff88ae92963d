package unnamed;

import com.iflytek.xmmusic.activitys.FaceActivity;

public final class FaceDownloadListener implements DownloadListener {
    final FaceActivity activity;

    public FaceDownloadListener(final FaceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onProgress(final String s, final int n, final int n2) {
        // s is the pack name, used as the key of the expression map.
        final FaceAdapter faceAdapter = (FaceAdapter) FaceActivity
                .getExpressionMap(this.activity).get(s);
        // The changed flag is set even when no row matches the name.
        FaceActivity.markChanged(this.activity, true);
        if (faceAdapter != null) {
            // The row is updated through runOnUiThread, so the view is only touched on the UI
            // thread.
            this.activity.runOnUiThread(new ProgressUpdateTask(this, faceAdapter, n, n2));
            return;
        }
        return;
    }
}
