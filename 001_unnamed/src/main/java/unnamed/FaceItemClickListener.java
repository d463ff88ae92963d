/*
 * Click handler bound to one face pack's adapter that passes the pack to the activity's
 * deleteExpression. The clicked view and the index are ignored.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.FaceActivity;

/**
 * Confirm handler that asks the activity to delete this downloaded pack.
 */
public final class FaceItemClickListener implements IndexedClickListener {
    private FaceActivity activity;
    private FaceAdapter faceItem;

    public FaceItemClickListener(FaceActivity activity, FaceAdapter faceItem) {
        super();
        this.activity = activity;
        this.faceItem = faceItem;
    }

    @Override
    public final void onClick(final View view, final int n) {
        FaceActivity.deleteExpression(this.activity, this.faceItem);
    }
}
