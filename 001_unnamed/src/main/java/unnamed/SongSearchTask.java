/*
 * Searches in the background for songs matching keyword in the current room;
 * UserSession.currentRoom must be set, because its ktvCode and roomCode are read directly.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.SongSearchActivity;

public final class SongSearchTask implements BackgroundTask {

    private SongSearchActivity activity;
    private String keyword;

    public SongSearchTask(SongSearchActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public final Object doInBackground() {
        return AppServerClient.searchSongs(keyword, UserSession.currentRoom.ktvCode,
                UserSession.currentRoom.roomCode, new TextSearchSongCategory());
    }

    @Override
    public final void onResult(Object result) {
        // The search result is not used here; finishing only dismisses the loading dialog.
        activity.loadingDialog.dismiss();
    }
}
