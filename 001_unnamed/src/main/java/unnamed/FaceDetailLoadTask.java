/*
 * Fetches the file list for one face pack in the background and, if any files came back, queues
 * the pack for download. doInBackground keeps the list in a field and returns whether it is
 * non-empty. onResult must run after it: it registers the item in the activity's expression map,
 * puts the list into the manager's download queue and starts a FaceDownloadRunnable on the
 * manager's executor.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.FaceActivity;
import com.torbevo.kalaok.entitys.FaceDetailInfo;

import java.util.List;

public final class FaceDetailLoadTask implements BackgroundTask {
    private List<FaceDetailInfo> faces;
    private FaceActivity activity;
    private FaceAdapter faceItem;

    public FaceDetailLoadTask(FaceActivity activity, FaceAdapter faceItem) {
        super();
        this.activity = activity;
        this.faceItem = faceItem;
    }

    @Override
    public final Object doInBackground() {
        this.faces = AppServerClient.getFaceDetails(this.faceItem.item.eid);
        // A null or empty list counts as failure.
        return this.faces != null && this.faces.size() != 0;
    }

    @Override
    public final void onResult(final Object o) {
        if ((Boolean)o) {
            // FaceDownloadListener finds the adapter for progress reports through this map entry,
            // keyed by pack name.
            FaceActivity.getExpressionMap(this.activity).put(this.faceItem.item.name, this.faceItem);
            final ExpressionManager manager = FaceActivity.getManager(this.activity);
            final String name = this.faceItem.item.name;
            manager.downloadQueue.put(name, this.faces);
            if (manager.downloadQueue.size() != 0) {
                manager.executor.execute(new FaceDownloadRunnable(manager, name));
            }
            // Success sets the item's state to (1, 1), while failure toasts the pack name and sets
            // it to (0, 3).
            this.faceItem.updateState(1, 1);
        }
        else {
            FaceUtils.showToast(String.format(this.activity.getString(R.string.face_download_failed_format), this.faceItem.item.name));
            this.faceItem.updateState(0, 3);
        }
    }
}
