package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * Requests a searched song for the current room off the UI thread.
 */
final class SearchSingerSongTask implements BackgroundTask {

  SearchSingerSongTask(SearchSingerTextItem host) {
    this.item = host;
  }

  @Override
  public final Object doInBackground() {
    return AppServerClient.requestSong(item.info.sid, UserSession.currentRoom.ktvCode, UserSession.currentRoom.roomCode, item.singerInfoHolder);
  }

  @Override
  public final void onResult(Object data) {
    BaseResultJson result = (BaseResultJson) data;
    // Progress is dismissed for every result, including null.
    item.activity.dismissProgress();
    // The song is marked requested only on code 100, so a failed request can be tried again.
    if (result != null && result.code == 100) {
      item.requested = true;
      if (item.holder.song == item) {
        item.holder.actionButton.setEnabled(false);
      }
    }
  }

  private SearchSingerTextItem item;
}
