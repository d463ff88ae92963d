/*
 * Shows the song now being sung in the room, with the singer's avatar, and lets the user skip it
 * or open the full song list. initView wires the click targets and loads the current song at once.
 * Later song-list change events reload it only when the song or user has changed. Loading goes
 * through NowSongRequest, and NowSongPanelCallback writes the reply into avatarView and
 * songNameView.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.iflytek.selectsong.XmNowSongActivity;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.xmmusic.roomorder.SongListChangeMsg;
import com.torbevo.kalaok.views.CircleImageView2;

public final class NowSongPanel extends BaseActivityView implements View.OnClickListener {

  public NowSongPanel(BaseFragmentActivity activity) {
    super(activity, R.layout.now_song_panel);
  }

  @Override
  protected final void initView(View rootView) {
    avatarView = (CircleImageView2) rootView.findViewById(R.id.id_user_avatar);
    songNameView = (TextView) rootView.findViewById(R.id.id_now_song_name);
    View switchSongBtn = rootView.findViewById(R.id.id_switch_song_button);
    switchSongBtn.setOnClickListener(this);
    View songList = rootView.findViewById(R.id.id_all_song_button_area);
    songList.setOnClickListener(this);
    rootView.findViewById(R.id.id_user_avatar).setOnClickListener(this);
    rootView.findViewById(R.id.id_now_song_name).setOnClickListener(this);
    loadNowSong();
  }

  public final void onEventMainThread(SongListChangeMsg msg) {
    // lastSongId starts null and equalsIgnoreCase(null) is false, so the first event always
    // reloads. After that, a reload happens when the song ID differs ignoring case, or when the
    // user ID differs from the last one, which starts at -1.
    if (!msg.getNowSongId().equalsIgnoreCase(lastSongId) || lastUserId != msg.getUserId()) {
      loadNowSong();
    }
    lastSongId = msg.getNowSongId();
    lastUserId = msg.getUserId();
  }

  private void loadNowSong() {
    AppUtils.sendRequest(new NowSongRequest())
        .executeAsync(new NowSongPanelCallback(this));
  }

  @Override
  public final void onClick(View v) {
    switch (v.getId()) {
      // The skip happens only after confirmation; NowSongSwitchClickListener sends the switch
      // request from the dialog.
      case R.id.id_switch_song_button:
        KtvHelper.showDialogFull(activity, activity.getString(R.string.dialog_nowsong_switch),
            activity.getString(R.string.dialog_confirm),
            activity.getString(R.string.dialog_cancel),
            activity.getString(R.string.dialog_switch_next),
            new NowSongSwitchClickListener(this), null);
        break;
      case R.id.id_user_avatar:
      case R.id.id_all_song_button_area:
      case R.id.id_now_song_name:
        XmNowSongActivity.start(activity);
        break;
    }
  }

  /**
   * Package-private because NowSongPanelCallback sets them.
   */
  CircleImageView2 avatarView;
  TextView songNameView;
  private int lastUserId = -1;
  private String lastSongId;
}
