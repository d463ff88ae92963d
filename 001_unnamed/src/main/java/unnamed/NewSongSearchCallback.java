/*
 * Handles text search responses for NewSongSearchFragment. isSuccess turns the response list into
 * items kept in results. onResult then clears the loading indicators and, when isOffLine is true,
 * merges results into the fragment's song list. Page 1 replaces the list and rebuilds the footer
 * and adapter; later pages append. isCancelled reports the fragment's search-enabled flag.
 */
package unnamed;

import android.view.View;

import com.iflytek.selectsong.NewSongSearchFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.SearchSingerTextInfo;

import java.util.ArrayList;
import java.util.List;

public final class NewSongSearchCallback implements HttpResultCallback {

	private NewSongSearchFragment fragment;

	/**
	 * Items built by the last isSuccess call that found a non-empty list; null until such a call.
	 */
	private List<SearchSingerTextItem> results;

	public NewSongSearchCallback(NewSongSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onResult(BaseResultJson result, boolean isOffLine,
			Object userData) {
		// Loading state and indicators are cleared first on every result, whichever branch
		// follows.
		NewSongSearchFragment.setLoading(fragment, false);
		NewSongSearchFragment.getProgressDialog(fragment).dismiss();
		NewSongSearchFragment.getProgressBar(fragment).setVisibility(View.GONE);

		if (isOffLine) {
			NewSongSearchFragment.setSearchFlag(fragment, true);
			// Page 1 replaces the list: for example, 8 results clear the old rows and add 8, and
			// since 8 > 5 the footer is added back.
			if (NewSongSearchFragment.getPageNumber(fragment) == 1) {
				NewSongSearchFragment.getSongList(fragment).clear();
				NewSongSearchFragment.getSongList(fragment).addAll(results);
				// The footer is removed before the optional re-add so it is never attached twice.
				NewSongSearchFragment.getListView(fragment).removeFooterView(NewSongSearchFragment.getFooterView(fragment));
				if (results.size() > 5)
					NewSongSearchFragment.getListView(fragment).addFooterView(NewSongSearchFragment.getFooterView(fragment), null, true);
				NewSongSearchFragment.refreshResults(fragment, false);
				// The adapter is set again after the footer change; older Android versions only
				// honour footers added before setAdapter.
				NewSongSearchFragment.getListView(fragment).setAdapter(NewSongSearchFragment.getResultAdapter(fragment));
				NewSongSearchFragment.getResultAdapter(fragment).notifyDataSetChanged();
			} else {
				NewSongSearchFragment.getSongList(fragment).addAll(results);
				NewSongSearchFragment.getResultAdapter(fragment).notifyDataSetChanged();
			}
			// The page number advances only in this branch, so the next request asks for the
			// following page.
			NewSongSearchFragment.incrementPageNumber(fragment);
		} else if (NewSongSearchFragment.isShowingDialog(fragment)) {
			NewSongSearchFragment.setSearchFlag(fragment, false);
			NewSongSearchFragment.getTitleView(fragment).setVisibility(View.VISIBLE);
			NewSongSearchFragment.getSongList(fragment).clear();
			NewSongSearchFragment.getListView(fragment).removeFooterView(NewSongSearchFragment.getFooterView(fragment));
			NewSongSearchFragment.refreshResults(fragment, false);
			NewSongSearchFragment.getListView(fragment).setAdapter(NewSongSearchFragment.getResultAdapter(fragment));
			NewSongSearchFragment.getResultAdapter(fragment).notifyDataSetChanged();
		}
	}

	@Override
	public final boolean isSuccess(BaseResultJson result) {
		boolean success = false;

		if (result != null) {
			List<SearchSingerTextInfo> singerTextList = result.getListBody(SearchSingerTextInfo.class);
			// A null or empty list leaves results untouched and returns false.
			if (singerTextList != null && singerTextList.size() != 0) {
				results = new ArrayList<SearchSingerTextItem>();
				SearchSingerTextItem textItem;
				for (SearchSingerTextInfo singerTextInfo : singerTextList) {
					textItem = fragment.createSingerTextItem(singerTextInfo);
					results.add(textItem);
				}
				success = true;
			}
		}

		return success;
	}

	@Override
	public final boolean isCancelled() {
		return NewSongSearchFragment.isSearchEnabled(fragment);
	}

}
