/*
 * On a click it shows a waiting progress and sends all preset song ids in one BatchOnSongRequest,
 * asynchronously. JoinRoomCallback handles the reply and dismisses the progress. The position
 * argument is ignored.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.roombinded.XMCompChatActivity;

public final class JoinRoomClickListener implements IndexedClickListener {
    final XMCompChatActivity activity;

    public JoinRoomClickListener(XMCompChatActivity activity2) {
        activity = activity2;
    }

    @Override
    public final void onClick(View view, int position) {
        activity.showProgressById(R.string.waitting);
        AppUtils.sendRequest(new BatchOnSongRequest(PresetSongDao.getInstance().getSongIds())).executeAsync(new JoinRoomCallback(this));
    }
}
