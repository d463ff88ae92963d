package unnamed;

import android.view.View;

import com.iflytek.ui.picksong.SearchSingerFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.SingerInfo;
import com.torbevo.kalaok.views.MoreBgView;

import java.util.List;

/**
 * Adds one page of singers to the list. Answers for a letter other than the one now chosen are
 * dropped.
 */
public final class SingerLoadCallback implements HttpResultCallback {
	private SearchSingerFragment fragment;

	/** The letter the request was made with. */
	private String letter;

	public SingerLoadCallback(SearchSingerFragment fragment, String letter) {
		this.fragment = fragment;
		this.letter = letter;
	}

	@Override
	public final boolean isCancelled() {
		if (fragment.isDetached() || fragment.getActivity() == null) {
			return true;
		}
		String current = SearchSingerFragment.getLetter(fragment);
		return letter == null ? current != null : !letter.equals(current);
	}

	@Override
	public final boolean isSuccess(BaseResultJson result) {
		if (result == null) {
			return false;
		}
		List<SingerInfo> singers = result.getListBody(SingerInfo.class);
		if (singers == null || singers.size() == 0) {
			return false;
		}
		for (SingerInfo info : singers) {
			SingerItem item = new SingerItem(SearchSingerFragment.getHostActivity(fragment));
			item.singer = info;
			SearchSingerFragment.getResults(fragment).add(item);
		}
		return true;
	}

	@Override
	public final void onResult(BaseResultJson result, boolean isSuccess, Object userData) {
		SearchSingerFragment.clearLoading(fragment, false);
		fragment.progressBar.setVisibility(View.GONE);
		int code = result == null ? 0 : result.code;
		int count = SearchSingerFragment.getResults(fragment).size();
		SearchSingerFragment.getHintView(fragment).showState(SearchSingerFragment.class,
				SearchSingerFragment.getPage(fragment), 0, code, count);
		MoreBgView.setState(fragment.footerView, SearchSingerFragment.getListView(fragment),
				SearchSingerFragment.getAdapter(fragment), SearchSingerFragment.getPage(fragment), code, count);
		// The page advances only after a page was added, so a failed load retries the same page.
		if (isSuccess) {
			SearchSingerFragment.nextPage(fragment);
		}
		SearchSingerFragment.getAdapter(fragment).notifyDataSetChanged();
	}
}
