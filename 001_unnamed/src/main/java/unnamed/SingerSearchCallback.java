/*
 * Handles singer-search responses for NewSelectSongVoiceFragment. isSuccess appends each converted
 * item directly to the fragment's song list, so pages accumulate there. onResult clears the
 * searching flag, hides progress, updates the empty and hint views from page, result code and list
 * size, and refreshes the adapter. isCancelled reports the fragment's load-more flag.
 */
package unnamed;

import android.view.View;

import com.iflytek.selectsong.NewSelectSongVoiceFragment;
import com.iflytek.ui.picksong.SongListBySingerFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.SearchSingerTextInfo;
import com.torbevo.kalaok.views.MoreBgView;

import java.util.List;

public final class SingerSearchCallback implements HttpResultCallback {

	private NewSelectSongVoiceFragment fragment;

	public SingerSearchCallback(NewSelectSongVoiceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onResult(BaseResultJson result, boolean isOffLine, Object userData) {
		NewSelectSongVoiceFragment.clearSearchingFlag(this.fragment, false);
		this.fragment.progressBar.setVisibility(View.GONE);
		// result.code is read without a null check, so onResult expects a non-null result.
		MoreBgView.setState(NewSelectSongVoiceFragment.getEmptyView(this.fragment), NewSelectSongVoiceFragment.getListView(this.fragment), NewSelectSongVoiceFragment.getAdapter(this.fragment),
				NewSelectSongVoiceFragment.getPage(this.fragment), result.code, NewSelectSongVoiceFragment.getSongList(this.fragment).size());

		NewSelectSongVoiceFragment.getHintView(this.fragment).showState(
				SongListBySingerFragment.class, NewSelectSongVoiceFragment.getPage(this.fragment), 0, result.code, NewSelectSongVoiceFragment.getSongList(this.fragment).size());

		// Only when isOffLine is true do the loading text switch to the latest-result string and
		// the page counter advance.
		if (isOffLine) {
			NewSelectSongVoiceFragment.getLoadingText(fragment).setText(R.string.string_lastest_result);
			NewSelectSongVoiceFragment.incrementPage(this.fragment);
		}

		NewSelectSongVoiceFragment.getAdapter(this.fragment).notifyDataSetChanged();
		// An empty list after the update blanks the hint text.
		if (NewSelectSongVoiceFragment.getSongList(this.fragment).size() == 0) {
			NewSelectSongVoiceFragment.getHintText(this.fragment).setText("");
		}
	}

	@Override
	public final boolean isSuccess(BaseResultJson result) {
		boolean success = false;
		if (result != null) {
			List<SearchSingerTextInfo> textInfos = result.getListBody(SearchSingerTextInfo.class);
			// A null or empty response adds nothing and returns false; for example, 3 infos append
			// 3 items and return true.
			if (textInfos != null && textInfos.size() != 0) {
				SearchSingerTextItem textItem;
				for (SearchSingerTextInfo textInfo : textInfos) {
					textItem = this.fragment.createSingerTextItem(textInfo);
					NewSelectSongVoiceFragment.getSongList(this.fragment).add(textItem);
				}
				success = true;
			}
		}
		return success;
	}

	@Override
	public final boolean isCancelled() {
		return NewSelectSongVoiceFragment.isLoadMoreEnabled(this.fragment);
	}

}
