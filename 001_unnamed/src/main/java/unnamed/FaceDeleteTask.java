/*
 * Deletes a downloaded face pack by name off the UI thread and reports back on the result.
 * doInBackground returns ExpressionManager's result, which onResult casts to Boolean. After the
 * loading dialog is dismissed, success marks the activity as changed and sets the item's state to
 * (0, 3). Otherwise only a toast is shown.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.FaceActivity;

public final class FaceDeleteTask implements BackgroundTask {
    private FaceActivity activity;
    private FaceAdapter faceItem;

    public FaceDeleteTask(FaceActivity activity, FaceAdapter faceItem) {
        super();
        this.activity = activity;
        this.faceItem = faceItem;
    }

    @Override
    public final Object doInBackground() {
        return ExpressionManager.deleteFace(this.faceItem.item.name);
    }

    @Override
    public final void onResult(final Object o) {
        final Boolean b = (Boolean) o;
        FaceActivity.getLoadingDialog(this.activity).dismiss();
        if (b) {
            FaceActivity.markChanged(this.activity, true);
            this.faceItem.updateState(0, 3);
        } else {
            FaceUtils.showToastResource(R.string.deleting_progress);
        }
    }
}
