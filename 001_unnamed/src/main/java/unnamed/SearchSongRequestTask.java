package unnamed;

import com.iflytek.ui.custommv.CustomMVSearchSongActivity;

public final class SearchSongRequestTask implements BackgroundTask {
    private CustomMVSearchSongActivity activity;
    private String keyword;

    public SearchSongRequestTask(CustomMVSearchSongActivity activity2, String keyword2) {
        this.activity = activity2;
        this.keyword = keyword2;
    }

    /**
     * Requires UserSession.currentRoom to be set.
     */
    public final Object doInBackground() {
        return AppServerClient.searchSongs(this.keyword, UserSession.currentRoom.ktvCode, UserSession.currentRoom.roomCode, new TextSearchSongCategory());
    }

    /**
     * Only the dialog is dismissed. The returned object is not used here.
     */
    public final void onResult(Object obj) {
        CustomMVSearchSongActivity.getProgressDialog(this.activity).dismiss();
    }
}
