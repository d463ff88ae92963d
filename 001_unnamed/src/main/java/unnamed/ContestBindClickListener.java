/*
 * Opens BindUserActivity through startForEmail, passing false, when any indexed item on the
 * contest detail screen is clicked; the position is ignored.
 */
package unnamed;

import android.view.View;

import com.iflytek.ui.action.KtvContestDetailActivity;
import com.iflytek.xmmusic.activitys.BindUserActivity;

public final class ContestBindClickListener implements IndexedClickListener {
	public ContestBindClickListener(KtvContestDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view, int position) {
		BindUserActivity.startForEmail(activity, false);
	}

	private KtvContestDetailActivity activity;
}
