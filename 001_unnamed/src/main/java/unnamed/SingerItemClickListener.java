/*
 * Handles taps on SearchSingerFragment's singer list. A position past the end of the results
 * belongs to the footer and calls requestSingersFor with false and the current letter, the same
 * call SingerScrollCallback makes. Any other position takes the SingerItem's singer. Its name and
 * photo URL go, with a ReqSingerCategory, into the arguments of a new SongListBySingerFragment,
 * which is handed to the parent ContainerFragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.iflytek.reqsong.category.ReqSingerCategory;
import com.iflytek.ui.fragment.menu.ContainerFragment;
import com.iflytek.ui.picksong.SearchSingerFragment;
import com.iflytek.ui.picksong.SongListBySingerFragment;
import com.torbevo.kalaok.entitys.SingerInfo;

/**
 * A tapped singer opens that singer's songs in the parent container; the footer row loads the
 * next page instead.
 */
public final class SingerItemClickListener implements AdapterView.OnItemClickListener {
	private SearchSingerFragment fragment;

	public SingerItemClickListener(SearchSingerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position >= SearchSingerFragment.getResults(fragment).size()) {
			SearchSingerFragment.requestSingersFor(fragment, false, SearchSingerFragment.getLetter(fragment));
			return;
		}
		SingerItem item = (SingerItem) SearchSingerFragment.getResults(fragment).get(position);
		// Only the singer field is read, and SingerLoadCallback fills that one.
		SingerInfo singer = item.singer;
		Bundle singerBundle = new Bundle();
		singerBundle.putString("singer", singer.singerName);
		singerBundle.putString("photoUrl", singer.pic);
		// Navigation happens only inside a ContainerFragment, as on the score singer list.
		if (fragment.getParentFragment() instanceof ContainerFragment) {
			SongListBySingerFragment songsFragment = new SongListBySingerFragment();
			singerBundle.putSerializable("songCategory", new ReqSingerCategory());
			songsFragment.setArguments(singerBundle);
			((ContainerFragment) fragment.getParentFragment()).setContentFragment(songsFragment);
		}
	}
}
