/*
 * Draws the current-song reply into NowSongPanel. A reply with song data shows the avatar, loaded
 * with the default avatar as placeholder, and the song name. Null data, result code 106, or an
 * error each hide the avatar and show the same fixed no-song text.
 */
package unnamed;

import android.view.View;

import com.iflytek.req.factory.bean.NowSong;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class NowSongPanelCallback implements ResponseCallback {

  NowSongPanelCallback(NowSongPanel host) {
    this.host = host;
  }

  @Override
  public final void onSuccess(Object data, final BaseResultJson result) {
    NowSong nowSong = (NowSong) data;
    if (nowSong == null || result.code == 106) {
      host.avatarView.setVisibility(View.GONE);
      host.songNameView.setText("当前无演唱歌曲");
    } else {
      host.avatarView.setVisibility(View.VISIBLE);
      ImageLoaderHelper.getInstance().displayImage(nowSong.getAvatar(), host.avatarView,
          R.drawable.default_avatar_icon);
      host.songNameView.setText(nowSong.getSongName());
    }
  }

  @Override
  public final void onError(BaseResultJson result) {
    host.avatarView.setVisibility(View.GONE);
    host.songNameView.setText("当前无演唱歌曲");
  }

  @Override
  public final boolean isAlive() {
    return host.activity.isFinishing();
  }

  private NowSongPanel host;
}
