package unnamed;

import android.view.View;

import com.iflytek.xmmusic.roomorder.RoomOrderCommitActivity;

public final class ResultCloseListener implements IndexedClickListener {
    private RoomOrderCommitActivity activity;

    public ResultCloseListener(RoomOrderCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view, int position) {
        // -1 is Activity.RESULT_OK, set for the caller before this screen closes.
        activity.setResult(-1);
        activity.finish();
    }
}
