/*
 * Renders one contest as a list row. createView inflates list_item_contest, createHolder caches
 * the row's five child views in a ContestListViewHolder, and bindView fills them from the contest
 * entity. bindView casts the holder directly, so it needs the holder that createHolder built for
 * the same view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.data.action.ContestListEntity;

public final class ContestListItem extends BaseListItem {
	public ContestListItem(Context context, ContestListEntity contest) {
		this.context = context;
		this.contest = contest;
	}

	@Override
	public final Object createHolder(View view) {
		ContestListViewHolder holder = new ContestListViewHolder();
		holder.ktvNameView = (TextView) view
				.findViewById(R.id.rule_ktv_name_tv);
		holder.figureView = (ImageView) view
				.findViewById(R.id.contest_fingure_img);
		holder.nameView = (TextView) view.findViewById(R.id.contest_name_tv);
		holder.validityView = (TextView) view
				.findViewById(R.id.contest_validity_tv);
		holder.stateView = (TextView) view
				.findViewById(R.id.contest_state);
		return holder;
	}

	@Override
	public final View createView(Context context, ViewGroup parent) {
		// Passing null as the root means the row's root layout attributes are not resolved against
		// the list parent.
		return LayoutInflater.from(context).inflate(R.layout.list_item_contest,
				null);
	}

	@Override
	public final void bindView(View view, Object holder, int position,
			ViewGroup parent) {
		ContestListViewHolder contestHolder = (ContestListViewHolder) holder;
		// The row image comes from the contest's titleFigure, with img_contest_default handed to
		// the loader.
		ImageLoaderHelper.getInstance().displayImage(
				contest.titleFigure, contestHolder.figureView,
				R.drawable.img_contest_default);
		contestHolder.nameView.setText(contest.contestName);
		contestHolder.ktvNameView.setText(contest.ktvName);
		contestHolder.validityView.setText(contest.validityTime);
		// Only state 1 counts as running and shows the start text in green; every other value,
		// such as 0 or an unknown code, shows the ended text in red.
		if (contest.state == 1) {
			contestHolder.stateView.setText(context
					.getString(R.string.contest_state_start));
			contestHolder.stateView.setTextColor(context.getResources()
					.getColor(R.color.green));
		} else {
			contestHolder.stateView.setText(context
					.getString(R.string.contest_state_end));
			contestHolder.stateView.setTextColor(context.getResources()
					.getColor(R.color.red));
		}
	}

	public ContestListEntity contest;
}
