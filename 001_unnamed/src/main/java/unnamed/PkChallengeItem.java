/*
 * Renders one PK record row: two participants with avatars, the PK scores, the song name and a win
 * or lose badge. createView inflates the row, createHolder caches its six views, and bindView
 * decides which participant goes in the first slot. bindUsers then fills both slots and makes the
 * second avatar open that participant's user center.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iflytek.fightsong.record.FightSongReocrdStructure;
import com.iflytek.fightsong.record.PKUserInfo;
import com.torbevo.kalaok.views.CircleImageView;

public final class PkChallengeItem extends BaseListItem {
    public FightSongReocrdStructure structure;
    Activity activity;

    @Override
    public final Object createHolder(View recordViewHolder) {
        PkRecordViewHolder holder = new PkRecordViewHolder(this);
        holder.avatarView1 = (CircleImageView) recordViewHolder.findViewById(R.id.fightsong_challenge_content_user1_avatar);
		holder.avatarView2 = (CircleImageView) recordViewHolder.findViewById(R.id.fightsong_challenge_content_user2_avatar);
		holder.nameView1 = (TextView) recordViewHolder.findViewById(R.id.fightsong_challenge_content_user1_name);
		holder.nameView2 = (TextView) recordViewHolder.findViewById(R.id.fightsong_challenge_content_user2_name);
		holder.scoreView1 = (TextView) recordViewHolder.findViewById(R.id.fightsong_challenge_content_score1);
		holder.scoreView2 = (TextView) recordViewHolder.findViewById(R.id.fightsong_challenge_content_score2);

        return holder;
    }

    @Override
    public final void bindView(View convertView, Object holder, int position, ViewGroup parent) {
        PkRecordViewHolder recordViewHolder = (PkRecordViewHolder) holder;
        // The challenger takes the first slot when the current user's uid equals the challenger's
        // id; otherwise the creator does.
        boolean isChallenger = UserSession.currentUser.uid == structure.getChallenger().getUserId();

        // The song name is written into the second score view.
        recordViewHolder.scoreView2.setText(structure.getSongName());
        if (isChallenger) {
            bindUsers(recordViewHolder, structure.getChallenger(), structure.getCreator());
        } else {
            bindUsers(recordViewHolder, structure.getCreator(), structure.getChallenger());
        }
    }

    public PkChallengeItem(Activity activity, FightSongReocrdStructure structure) {
		this.structure = structure;
		this.activity = activity;
	}

    private void bindUsers(PkRecordViewHolder holder, PKUserInfo user, PKUserInfo opponent)
    {
      // Only the second avatar is clickable, and it opens the opponent passed in.
      holder.avatarView2.setOnClickListener(new PkUserClickListener(this, opponent));
      // The badge shows whether the first-slot user is the winner; any other winner id shows the
      // lose badge.
      if (user.getUserId() == this.structure.getWinner())
      {
        holder.scoreView1.setText("胜");
        holder.scoreView1.setTextColor(this.activity.getResources().getColor(R.color.huangse_dadingge));
        holder.scoreView1.setBackgroundResource(R.drawable.fightsong_score_win);
      }
      else
      {
        holder.scoreView1.setText("负");
        holder.scoreView1.setTextColor(this.activity.getResources().getColor(R.color.black_50));
        holder.scoreView1.setBackgroundResource(R.drawable.fightsong_score_lose);
      }
      // Scores go into the name views as Float.toString text, so 87.5 shows as "87.5" and 90 as
      // "90.0".
      holder.nameView1.setText(Float.toString(user.getPkScore()));
      ImageLoaderHelper.getInstance().displayImage(user.getAvatar(), holder.avatarView1, R.drawable.default_avatar);
      holder.nameView2.setText(Float.toString(opponent.getPkScore()));
      ImageLoaderHelper.getInstance().displayImage(opponent.getAvatar(), holder.avatarView2, R.drawable.default_avatar);
    }

	  @Override
	  public final View createView(Context context, ViewGroup parent)
	  {
		  // Inflated with a null parent, so layout params from the layout's root tag are not
		  // applied to the row.
		  return LayoutInflater.from(context).inflate(R.layout.fightsong_list_item, null);
	  }
}
