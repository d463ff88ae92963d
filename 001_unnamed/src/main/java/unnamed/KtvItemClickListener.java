/*
 * Opens the KTV introduction screen for a tapped entry in the main fragment's nearby list. It
 * passes the full item list along with the tapped poster's KTV info.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.iflytek.xmmusic.ktv.KtvIntroduceActivity;
import com.iflytek.xmmusic.ui.main.NewMainFrg;

/**
 * <p/>
 * ktv项目点击，查看详情
 */
public final class KtvItemClickListener implements AdapterView.OnItemClickListener {
	private NewMainFrg fragment;

	public KtvItemClickListener(NewMainFrg newMainFrg) {
		this.fragment = newMainFrg;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView,
			int itemPosition, long id) {
		// The tapped position indexes the adapter's items directly, and each entry there is cast
		// to NearbyKtvPosterItem.
		KtvIntroduceActivity.start(NewMainFrg.getActivity(this.fragment),
				NewMainFrg.getAdapter(this.fragment).items,
				((NearbyKtvPosterItem) NewMainFrg.getAdapter(this.fragment).items
						.get(itemPosition)).poster.ktvInfo);
	}
}
