package unnamed;

import com.iflytek.ui.picksong.BaseSearchFragment;

import java.util.List;

/**
 * Reads the saved search keywords off the UI thread and shows them as suggestions under the
 * search field.
 */
public final class HotKeywordCallback implements BackgroundTask {
    private BaseSearchFragment fragment;

    public HotKeywordCallback(BaseSearchFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object doInBackground() {
        List<String> keywords = BaseSearchFragment.getHistoryList(fragment);
        // Saved keywords get one more row after them that clears the history; the adapter centres it.
        if (keywords.size() != 0) {
            keywords.add(BaseSearchFragment.getSearchActivity(fragment).getString(R.string.clear_search_history));
        }
        return keywords;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onResult(Object keywords) {
        // A page that has left its activity is not touched.
        if (fragment.isDetached() || fragment.getActivity() == null) {
            return;
        }
        fragment.historyKeywords = (List<String>) keywords;
        fragment.setFooterVisible(false);
        fragment.listView.setAdapter(fragment.suggestionAdapter);
        fragment.suggestionAdapter.notifyDataSetChanged();
    }
}
