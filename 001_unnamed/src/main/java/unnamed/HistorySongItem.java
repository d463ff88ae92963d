/*
 * Topic song row for singing history: it binds like its parent, then shows the time text and fills
 * it with the history_sing_count format applied to the song's onSongCount. Because this runs on
 * every bind, a recycled row always shows the count again.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.iflytek.req.factory.bean.HistorySongInfo;
import com.iflytek.selectsong.TopicSongItem;
import com.iflytek.ui.base.BaseFragmentActivity;

public final class HistorySongItem extends TopicSongItem {

  public HistorySongItem(BaseFragmentActivity activity, HistorySongInfo song,
      SongCategory singerInfoHolder) {
    super(activity, song, singerInfoHolder);
    historySong = song;
  }

  @Override
  public final void bindView(View convertView, TopicSongViewHolder holder, int position, ViewGroup parent) {
    super.bindView(convertView, holder, position, parent);
    holder.timeText.setVisibility(View.VISIBLE);
    holder.timeText.setText(String.format(activity.getString(R.string.history_sing_count), historySong.onSongCount));
  }

  private HistorySongInfo historySong;
}
