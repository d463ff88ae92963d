/*
 * One row in a song search list. getView reuses the row's SearchSingerViewHolder, ties it to this
 * item, and fills the cover, title, singer, difficulty stars and divider. Tapping the action
 * button hands the song info to the click listener. The default listener requests the song through
 * requestSongs, whose SearchSingerSongTask marks the item requested and disables the button if the
 * row still shows it.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.selectsong.IPkCustomClickSongListener;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.torbevo.kalaok.entitys.SearchSingerTextInfo;
import com.torbevo.kalaok.entitys.SingerTextInfo;

public final class SearchSingerTextItem extends BaseListAdapter implements View.OnClickListener {

  public SearchSingerTextItem(BaseFragmentActivity a, SearchSingerTextInfo songInfo,
      SongCategory holder, IPkCustomClickSongListener listener) {
    super(a);
    activity = a;
    info = songInfo;
    singerInfoHolder = holder;
    // With no listener given, the button requests the song while in a room and shows the logout
    // dialog otherwise.
    if (listener == null)
      clickListener = new RequestSongClickListener(this);
    else
      clickListener = listener;
  }

  /**
   * The progress dialog opens before the task starts; SearchSingerSongTask dismisses it when the
   * reply arrives.
   */
  public static void requestSongs(SearchSingerTextItem host) {
    host.activity.showProgressById(R.string.menu_request);
    new TaskRunner().executeWithCallback(new SearchSingerSongTask(host));
  }

  @Override
  public final View getView(View convertView, int position) {
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.new_search_singer_song_list_item, null);
      holder = new SearchSingerViewHolder();
      holder.cover = (ImageView) convertView.findViewById(R.id.id_user_avatar);
      holder.titleText = (TextView) convertView.findViewById(R.id.id_now_song_name);
      holder.singerText = (TextView) convertView.findViewById(R.id.id_singer_name);
      holder.actionButton = (Button) convertView.findViewById(R.id.id_song_action);
      holder.difficultyIcon = (ImageView) convertView.findViewById(R.id.id_difficulty_icon);
      holder.starIcons[0] = (ImageView) convertView.findViewById(R.id.id_star1);
      holder.starIcons[1] = (ImageView) convertView.findViewById(R.id.id_star2);
      holder.starIcons[2] = (ImageView) convertView.findViewById(R.id.id_star3);
      holder.starIcons[3] = (ImageView) convertView.findViewById(R.id.id_star4);
      holder.starIcons[4] = (ImageView) convertView.findViewById(R.id.id_star5);
      holder.divider = convertView.findViewById(R.id.id_divider);
      convertView.setTag(holder);
    } else {
      // The holder field always refers to the holder bound last; SearchSingerSongTask disables
      // its button while the row still shows this song.
      holder = (SearchSingerViewHolder) convertView.getTag();
    }
    holder.song = this;
    // A requested song keeps its button disabled even after its row is recycled and rebound.
    holder.actionButton.setEnabled(!requested);
    holder.actionButton.setOnClickListener(this);
    ImageLoaderHelper.getInstance().displayImage(info.pic, holder.cover,
        R.drawable.default_avatar_icon);
    holder.titleText.setText(info.songName);
    holder.singerText.setText(info.singer);
    if (info.difficulty > 0) {
      holder.difficultyIcon.setVisibility(View.VISIBLE);
    } else {
      holder.difficultyIcon.setVisibility(View.GONE);
    }
    // Star i shows when i is below the difficulty. Difficulty 3 shows stars 0 to 2 and hides 3 and
    // 4; 0 or less hides all five, and 5 or more shows all five.
    for (int i = 0; i < 5; i++) {
      holder.starIcons[i].setVisibility(i < info.difficulty ? View.VISIBLE : View.GONE);
    }
    // Only the row at position 0 hides its divider.
    if (position == 0)
      holder.divider.setVisibility(View.GONE);
    else
      holder.divider.setVisibility(View.VISIBLE);
    return convertView;
  }

  @Override
  public final void onClick(View v) {
    // Only the action button is wired to this listener, in getView.
    switch (v.getId()) {
      case R.id.id_song_action:
        if (clickListener != null)
          clickListener.onClickSongClick(info);
        break;
    }
  }

  /**
   * Hosts the progress dialog and the logout dialog shown for this row.
   */
  public BaseFragmentActivity activity;
  SearchSingerTextInfo info;
  SearchSingerViewHolder holder;
  SongCategory singerInfoHolder;
  /** Set once the room has taken this song. */
  boolean requested;
  private IPkCustomClickSongListener clickListener;

  /**
   * Default listener used when none is passed; it ignores its argument and acts on the item it was
   * built with.
   */
  static final class RequestSongClickListener implements IPkCustomClickSongListener {
    final SearchSingerTextItem item;

    RequestSongClickListener(SearchSingerTextItem item) {
      this.item = item;
    }

    @Override
    public void onClickSongClick(SingerTextInfo singerTextInfo) {
      if (UserSession.hasRoom()) {
        SearchSingerTextItem.requestSongs(item);
      } else {
        KtvHelper.showLogoutDialog(item.activity);
      }
    }

    @Override
    public String canEvaluatingValue() {
      return "";
    }
  }
}
