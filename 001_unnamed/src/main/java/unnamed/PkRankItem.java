/*
 * Renders one row of the PK ranking list: user name, full-win count, win and loss counts and
 * avatar, with medal styling for the top ranks. The rank is fixed at construction. In bindView it
 * picks the medal image and the color of the full-win and rank labels. A null or other rank hides
 * the medal and uses white text. Tapping the avatar posts the entry through PkRankClickListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.fightsong.rank.ERankDes;
import com.iflytek.fightsong.rank.FightSongRankEntity;
import com.torbevo.kalaok.views.CircleImageView2;

public final class PkRankItem extends BaseListItem {
    /**
     * Null for every row PkRankingRequest builds outside the first three of the first page.
     */
    private ERankDes rank;
    FightSongRankEntity entry;

    public PkRankItem(FightSongRankEntity entry, ERankDes rank)
    {
      this.entry = entry;
      this.rank = rank;
    }

	@Override
	public final View createView(Context context, ViewGroup parent) {
		return LayoutInflater.from(context).inflate(R.layout.fightsong_rank_list_item, null);
	}

	@Override
	public final Object createHolder(View convertView) {
		PkRankViewHolder holder = new PkRankViewHolder(this);

        holder.nameView = (TextView) convertView.findViewById(R.id.imgflag_user_name);
        holder.fullWinView = (TextView) convertView.findViewById(R.id.fightsong_rank_listitem_win);
        holder.rankLabel = (TextView) convertView.findViewById(R.id.fightsong_rank_listitem_rank);
        holder.winLoseView = (TextView) convertView.findViewById(R.id.fightsong_rank_listitem_win_lose);
        holder.avatar = (CircleImageView2) convertView.findViewById(R.id.fightsong_rank_listitem_avatar);
        holder.medalView = (ImageView) convertView.findViewById(R.id.fightsong_rank_listitem_ico);


        return holder;
	}

	@Override
	public final void bindView(View convertView, Object tag, int position, ViewGroup parent) {
		PkRankViewHolder holder = (PkRankViewHolder) tag;
		// A new listener is attached on every bind because a recycled row may have belonged to a
		// different item.
		holder.avatar.setOnClickListener(new PkRankClickListener(this));

        if (this.rank == ERankDes.GOLD_MEDAL)
        {
          holder.medalView.setImageResource(R.drawable.fightsong_rank_gold_img);
          holder.medalView.setVisibility(View.VISIBLE);
          holder.fullWinView.setTextColor(Color.parseColor("#ffdf07"));
          holder.rankLabel.setTextColor(Color.parseColor("#ffdf07"));
        }
        else if (this.rank == ERankDes.SILVER_MEDAL)
        {
          holder.medalView.setImageResource(R.drawable.fightsong_rank_silver_img);
          holder.medalView.setVisibility(View.VISIBLE);
          holder.fullWinView.setTextColor(Color.parseColor("#E0E2E1"));
          holder.rankLabel.setTextColor(Color.parseColor("#E0E2E1"));
        }
        else if (this.rank == ERankDes.BRONZE_MEDAL)
        {
          holder.medalView.setImageResource(R.drawable.fightsong_rank_bronte_img);
          holder.medalView.setVisibility(View.VISIBLE);
          holder.fullWinView.setTextColor(Color.parseColor("#E25E37"));
          holder.rankLabel.setTextColor(Color.parseColor("#E25E37"));
        }
        else
        {
          // -1 is opaque white; resetting the colors and hiding the medal undoes styling left over
          // from a recycled medal row.
          holder.fullWinView.setTextColor(-1);
          holder.rankLabel.setTextColor(-1);
          holder.medalView.setVisibility(View.GONE);
        }

        holder.nameView.setText(entry.getUsername());
        holder.fullWinView.setText(String.valueOf(entry.getFullWinCount()));
        ImageLoaderHelper.getInstance().displayImage(entry.getAvatar(), holder.avatar, R.drawable.default_avatar);
        // With 5 wins and 2 losses this reads "胜:  5    负:  2".
        holder.winLoseView.setText("胜:  " + this.entry.getWinCount() + "    负:  " + this.entry.getLostCount());
	}
  }
