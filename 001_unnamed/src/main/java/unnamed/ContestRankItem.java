/*
 * One row of a contest ranking list. It inflates contest_user_rank_item, keeps its views in a
 * ContestRankViewHolder and fills them from the item's ContestRankEntity. Rank, name, sex icon,
 * birthday, score, song, avatar and badge are all set on each bind, so a recycled row keeps
 * nothing from its previous entity.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.data.action.ContestRankEntity;
import com.torbevo.kalaok.views.CircleImageView;

import java.util.Date;

public final class ContestRankItem extends BaseListItem {

	public ContestRankItem(Context context, ContestRankEntity rank) {
		super(context);
		this.contestRank = rank;
	}

	public ContestRankEntity contestRank;

	@Override
	public final View createView(Context context, ViewGroup viewGroup) {
		final LayoutInflater inflater = LayoutInflater.from(context);
		View convertView = inflater.inflate(R.layout.contest_user_rank_item,
				null);
		return convertView;
	}

	@Override
	public final Object createHolder(View convertView) {
		ContestRankViewHolder holder = new ContestRankViewHolder();
		holder.birthdayText = (TextView) convertView
				.findViewById(R.id.roomname_text);
		holder.avatarView = (CircleImageView) convertView
				.findViewById(R.id.users_img);
		holder.nameText = (TextView) convertView
				.findViewById(R.id.user_name_text);
		holder.songNameText = (TextView) convertView
				.findViewById(R.id.roomser_text);
		holder.scoreIntText = (TextView) convertView
				.findViewById(R.id.users_pm_num);
		holder.scoreDecText = (TextView) convertView
				.findViewById(R.id.users_pm_num_last);
		holder.rankText = (TextView) convertView.findViewById(R.id.rank_text);
		holder.sexIcon = (ImageView) convertView.findViewById(R.id.user_sex);
		holder.badgeText = (TextView) convertView.findViewById(R.id.badge);
		return holder;
	}

	@Override
	public final void bindView(View convertView, Object h, int position,
			ViewGroup viewGroup) {
		ContestRankViewHolder holder = (ContestRankViewHolder) h;
		// The rank is turned into text by concatenation, because an int passed to setText would be
		// read as a resource id.
		holder.rankText.setText(contestRank.rank + "");
		holder.rankText
				.setBackgroundResource(R.drawable.contest_rank_background);
		holder.nameText.setText(contestRank.username);
		// Sex 0 shows the male icon, 1 shows the female icon, and any other value shows the
		// unknown icon.
		if (contestRank.sex == 0)
			holder.sexIcon.setBackgroundResource(R.drawable.ic_men);
		else if (1 == contestRank.sex)
			holder.sexIcon.setBackgroundResource(R.drawable.ic_woman);
		else
			holder.sexIcon.setBackgroundResource(R.drawable.ic_unknown);

		String text = null;
		// The birthday is in seconds since the epoch, and multiplying by 1000L keeps the
		// arithmetic in long. A value of zero or below leaves the text null, so the default
		// birthday string is shown.
		if (contestRank.birthday > 0) {
			text = "" + DateUtils.formatDate(new Date(contestRank.birthday * 1000L));
		}
		if (KtvHelper.hasLength(text)) {
			holder.birthdayText.setText(text);
		} else {
			holder.birthdayText.setText(R.string.default_birthday);
		}

		if (KtvHelper.hasLength(String.valueOf(contestRank.score))) {
			String[] scores = FaceUtils.splitDecimal(String
					.valueOf(contestRank.score));
			// The first part is shown with a trailing dot, and the second part goes in the view
			// beside it.
			holder.scoreIntText.setText(scores[0] + ".");
			holder.scoreDecText.setText(scores[1]);
		} else {
			holder.scoreIntText.setText("");
			holder.scoreDecText.setText("");
		}
		holder.songNameText.setText(contestRank.songName);

		if (KtvHelper.hasLength(contestRank.avatar)) {
			ImageLoaderHelper.getInstance().displayImage(contestRank.avatar,
					holder.avatarView, R.drawable.ic_default_personal_54);
		} else {
			holder.avatarView.setImageResource(R.drawable.ic_default_personal_54);
		}
		// The badge shows only for uid 0 or 1.
		if (contestRank.uid == 1 || contestRank.uid == 0)
			holder.badgeText.setVisibility(View.VISIBLE);
		else
			holder.badgeText.setVisibility(View.GONE);
	}

}
