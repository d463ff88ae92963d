/*
 * Forwards any click on the attached view to SongSetsActivity.onRootClicked; the view argument is
 * not used.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.SongSetsActivity;

public final class SongSetsClickListener implements View.OnClickListener {
    private SongSetsActivity activity;

    public SongSetsClickListener(SongSetsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SongSetsActivity.onRootClicked(activity);
    }
}
