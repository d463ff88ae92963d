/*
 * Click handler that cancels one face pack's download. It sets the pack's state to (0, 5) and adds
 * the pack name to the manager's canceledFaces.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.FaceActivity;

public final class FaceMarkClickListener implements IndexedClickListener {
    private FaceActivity activity;
    private FaceAdapter faceItem;

    public FaceMarkClickListener(FaceActivity activity, FaceAdapter faceItem) {
        super();
        this.activity = activity;
        this.faceItem = faceItem;
    }

    @Override
    public final void onClick(final View view, final int n) {
        this.faceItem.updateState(0, 5);
        final ExpressionManager manager = FaceActivity.getManager(this.activity);
        final String name = this.faceItem.item.name;
        manager.canceledFaces.add(name);
    }
}
