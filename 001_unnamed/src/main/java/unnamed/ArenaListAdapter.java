/*
 * One arena row of the fight-song list. createView inflates the row layout, createHolder caches
 * its child views in an ArenaViewHolder, and bindView fills them from the shared ArenaHolder.
 * bindView first attaches a default listener to every button and avatar. It then switches on the
 * seat count (0, 1 or 2) to set visibility, text and images, and for occupied seats it sets
 * replacement avatar listeners. Seat 1 is index 0 of the users list and seat 2 is index 1.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.iflytek.fightsong.Users;
import com.torbevo.kalaok.views.CircleImageView2;

import java.util.List;

public final class ArenaListAdapter extends BaseListItem {
	/**
	 * Shared with the click listeners, which read arenaHolder.arena at click time, so swapping the
	 * arena here changes what they post.
	 */
	public ArenaHolder arenaHolder;

	@Override
	public final View createView(Context context, ViewGroup container) {
		// Inflated with a null parent, so the list container does not apply the root's layout
		// parameters.
		return LayoutInflater.from(context).inflate(R.layout.fight_song_list_item, null);
	}

	@Override
	public final Object createHolder(View itemView) {
		ArenaViewHolder arenaViewHolder = new ArenaViewHolder(this);
		arenaViewHolder.scoreView1 = (TextView)itemView.findViewById(R.id.fightsong_item_score1);
		arenaViewHolder.joinButton = ((Button)itemView.findViewById(R.id.fightsong_item_join));
		arenaViewHolder.nameView1 = ((TextView)itemView.findViewById(R.id.fightsong_item_name1));
		arenaViewHolder.actionButton1 = ((Button)itemView.findViewById(R.id.fightsong_item_action1));
		arenaViewHolder.avatarView1 = ((CircleImageView2)itemView.findViewById(R.id.fightsong_item_avatar1));
		arenaViewHolder.scoreView2 = ((TextView)itemView.findViewById(R.id.fightsong_item_score2));
		arenaViewHolder.readyButton = ((Button)itemView.findViewById(R.id.fightsong_item_ready));
		arenaViewHolder.nameView2 = ((TextView)itemView.findViewById(R.id.fightsong_item_name2));
		arenaViewHolder.actionButton2 = ((Button)itemView.findViewById(R.id.fightsong_item_action2));
		arenaViewHolder.avatarView2 = ((CircleImageView2)itemView.findViewById(R.id.fightsong_item_avatar2));
		arenaViewHolder.songNameView = ((TextView)itemView.findViewById(R.id.fightsong_item_song));
		return arenaViewHolder;
	}

	@Override
	public final void bindView(View view, Object viewHolder, int position, ViewGroup parent) {
		ArenaViewHolder holder = (ArenaViewHolder)viewHolder;
		holder.songNameView.setText(this.arenaHolder.arena.getSongName());
		List<Users> seatUsers = this.arenaHolder.arena.getUsers();
		// A null users list is treated as an empty arena and takes case 0.
		int size = seatUsers != null ? seatUsers.size() : 0;
		// Every bind resets all six listeners because row views are recycled. The seat cases below
		// override the avatar listeners for occupied seats, so these defaults must be set first.
		holder.joinButton.setOnClickListener(new StartArenaClickListener(this));
		holder.readyButton.setOnClickListener(new ReadyArenaClickListener(this));
		holder.actionButton1.setOnClickListener(new LeaveArenaClickListener(this));
		holder.actionButton2.setOnClickListener(new CancelArenaClickListener(this));
		holder.avatarView1.setOnClickListener(new JoinFirstSeatClickListener(this, holder));
		holder.avatarView2.setOnClickListener(new JoinSecondSeatClickListener(this, holder));
		// Only counts 0, 1 and 2 have a case; any other count leaves visibility and text as the
		// previous bind set them.
		switch (size) {
		// Both seats open: the join and ready buttons show, the names hide, the scores keep their
		// space as INVISIBLE, and both avatars reset to the placeholder.
		case 0:
			holder.joinButton.setVisibility(View.VISIBLE);
			holder.actionButton1.setVisibility(View.GONE);
			holder.nameView1.setVisibility(View.GONE);
			holder.scoreView1.setVisibility(View.INVISIBLE);
			holder.avatarView1.setImageResource(R.drawable.douge_normal);
			holder.readyButton.setVisibility(View.VISIBLE);
			holder.actionButton2.setVisibility(View.GONE);
			holder.nameView2.setVisibility(View.GONE);
			holder.scoreView2.setVisibility(View.INVISIBLE);
			holder.avatarView2.setImageResource(R.drawable.douge_normal);
			break;
		case 1:
			holder.joinButton.setVisibility(View.GONE);
			// The seat 1 leave button shows only when that seat holds the current user; the name
			// shows either way.
			if (seatUsers.get(0).getUserId() == UserSession.currentUser.uid) {
				holder.actionButton1.setVisibility(View.VISIBLE);
				holder.nameView1.setVisibility(View.VISIBLE);
			} else {
				holder.actionButton1.setVisibility(View.GONE);
				holder.nameView1.setVisibility(View.VISIBLE);
			}
			holder.scoreView1.setVisibility(View.VISIBLE);
			holder.readyButton.setVisibility(View.VISIBLE);
			holder.actionButton2.setVisibility(View.GONE);
			holder.nameView2.setVisibility(View.GONE);
			holder.scoreView2.setVisibility(View.INVISIBLE);
			holder.avatarView2.setImageResource(R.drawable.douge_normal);
			// Replaces the seat-join listener set above, so tapping the occupied avatar posts the
			// seated user instead.
			holder.avatarView1.setOnClickListener(new ViewFirstUserClickListener(this));
			holder.nameView1.setText(this.arenaHolder.arena.getUsers().get(0).getUsername());
			// The record text is wins, 胜, losses, 负; for example 3 wins and 2 losses give "3胜2负".
			holder.scoreView1.setText(this.arenaHolder.arena.getUsers().get(0).getWinCount() + "胜"
					+ this.arenaHolder.arena.getUsers().get(0).getLostCount() + "负");
			ImageLoaderHelper.getInstance().displayImage(this.arenaHolder.arena.getUsers().get(0).getAvatar(),
					holder.avatarView1, R.drawable.douge_normal);
			break;
		case 2:
			holder.joinButton.setVisibility(View.GONE);
			if (seatUsers.get(0).getUserId() == UserSession.currentUser.uid) {
				holder.actionButton1.setVisibility(View.VISIBLE);
				holder.nameView1.setVisibility(View.VISIBLE);
			} else {
				holder.actionButton1.setVisibility(View.GONE);
				holder.nameView1.setVisibility(View.VISIBLE);
			}
			holder.scoreView1.setVisibility(View.VISIBLE);
			// Both seats taken: the ready button hides, and each seat's leave button follows the
			// same current-user test.
			holder.readyButton.setVisibility(View.GONE);
			if (seatUsers.get(1).getUserId() == UserSession.currentUser.uid) {
				holder.actionButton2.setVisibility(View.VISIBLE);
				holder.nameView2.setVisibility(View.VISIBLE);
			} else {
				holder.actionButton2.setVisibility(View.GONE);
				holder.nameView2.setVisibility(View.VISIBLE);
			}
			holder.nameView2.setVisibility(View.VISIBLE);
			holder.scoreView2.setVisibility(View.VISIBLE);
			holder.avatarView1.setOnClickListener(new PostFirstUserClickListener(this));
			holder.avatarView2.setOnClickListener(new ViewSecondUserClickListener(this));
			holder.nameView1.setText(this.arenaHolder.arena.getUsers().get(0).getUsername());
			// Full seats show net wins instead; for example a full win count of 4 gives "净胜：4".
			holder.scoreView1.setText("净胜：" + this.arenaHolder.arena.getUsers().get(0).getFullWinCount());
			ImageLoaderHelper.getInstance().displayImage(this.arenaHolder.arena.getUsers().get(0).getAvatar(),
					holder.avatarView1, R.drawable.douge_normal);
			holder.nameView2.setText(this.arenaHolder.arena.getUsers().get(1).getUsername());
			holder.scoreView2.setText("净胜：" + this.arenaHolder.arena.getUsers().get(1).getFullWinCount());
			ImageLoaderHelper.getInstance().displayImage(this.arenaHolder.arena.getUsers().get(1).getAvatar(),
					holder.avatarView2, R.drawable.douge_normal);
			break;
		}
	}

	public ArenaListAdapter(ArenaHolder holder) {
		this.arenaHolder = holder;
	}
}
