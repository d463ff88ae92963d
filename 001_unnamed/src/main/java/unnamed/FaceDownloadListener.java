/*
 * Forwards download progress for face packs to the UI. Each report marks the activity as changed
 * and looks up the pack's adapter by name in the expression map. If an adapter is registered, a
 * ProgressUpdateTask is posted to the UI thread with the progress and status. Reports for packs
 * with no registered adapter are dropped after the activity is marked.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.FaceActivity;

public final class FaceDownloadListener implements DownloadListener {
    final FaceActivity activity;

    public FaceDownloadListener(final FaceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onProgress(final String packName, final int progress, final int status) {
        // The pack name is the key of the expression map.
        final FaceAdapter faceAdapter = (FaceAdapter) FaceActivity
                .getExpressionMap(this.activity).get(packName);
        FaceActivity.markChanged(this.activity, true);
        if (faceAdapter != null) {
            this.activity.runOnUiThread(new ProgressUpdateTask(this, faceAdapter, progress, status));
            return;
        }
        return;
    }
}
