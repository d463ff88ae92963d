/*
 * Handles a click at any position by closing the order commit screen with a successful result.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.iflytek.xmmusic.roomorder.RoomOrderCommitActivity;

public final class ResultCloseListener implements IndexedClickListener {
    private RoomOrderCommitActivity activity;

    public ResultCloseListener(RoomOrderCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view, int position) {
        // Set for the caller before this screen closes.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
