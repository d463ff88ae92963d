/*
 * Builds the face pack list from the server reply. isSuccess does the parsing: for a code-100
 * reply it wraps each pack in a FaceAdapter, sets the pack's mode from the manager's state and
 * appends it to the activity's list. onResult then clears the loading flag. It either hides the
 * footer and refreshes the adapter, or on failure hides the progress bar.
 */
package unnamed;

import android.view.View;
import com.iflytek.xmmusic.activitys.FaceActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.FaceListInfo;

import java.util.List;

public final class FaceListCallback implements HttpResultCallback {

    private FaceActivity activity;

    public FaceListCallback(final FaceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean isSuccess(final BaseResultJson resultJson) {
        boolean b = false;
        // A null reply or any code other than 100 returns false, and nothing is added to the list.
        if (resultJson != null && resultJson.code == 100) {
            final List<FaceListInfo> listBody = resultJson.getListBody(FaceListInfo.class);
            for (final FaceListInfo next : listBody) {
                final FaceAdapter faceItem = new FaceAdapter(this.activity);
                faceItem.item = next;
                final ExpressionManager manager = FaceActivity.getManager(this.activity);
                final String name = next.name;
                // Packs that are downloading or waiting in the queue get mode 2. Only these are
                // put in the expression map, where progress reports look them up. Packs that
                // ExpressionManager reports as downloaded get mode 1, and all others keep the mode
                // they arrived with.
                if (manager.downloadingFaces.containsKey(name) || manager.downloadQueue.containsKey(name)) {
                    next.mode = 2;
                    FaceActivity.getExpressionMap(this.activity).put(next.name, faceItem);
                }
                else if (ExpressionManager.isDownloaded(next.name)) {
                    next.mode = 1;
                }
                FaceActivity.getExpressions(this.activity).add(faceItem);
            }
            b = true;
        }
        return b;
    }

    @Override
    public final void onResult(final BaseResultJson resultJson, final boolean b, final Object o) {
        FaceActivity.clearLoading(this.activity, false);
        if (b) {
            this.activity.footerView.setVisibility(View.GONE);
            FaceActivity.getAdapter(this.activity).notifyDataSetChanged();
        }
        else {
            this.activity.progressBar.setVisibility(View.GONE);
        }
    }


    @Override
    public final boolean isCancelled() {
        return this.activity.isFinishing();
    }
}
