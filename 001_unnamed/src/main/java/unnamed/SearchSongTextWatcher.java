package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.iflytek.ui.custommv.CustomMVSearchSongActivity;

/**
 * Switches between live search and saved history depending on whether the field is empty.
 */
public final class SearchSongTextWatcher implements TextWatcher {
    private CustomMVSearchSongActivity activity;

    public SearchSongTextWatcher(CustomMVSearchSongActivity activity2) {
        this.activity = activity2;
    }

    public final void afterTextChanged(Editable editable) {
        CustomMVSearchSongActivity activity2 = this.activity;
        // Every non-empty edit starts a search.
        if (editable.length() > 0) {
            activity2.search(CustomMVSearchSongActivity.getSearchEdit(activity2).getText().toString(), false, false);
        } else {
            CustomMVSearchSongActivity.getListView(activity2).removeFooterView(CustomMVSearchSongActivity.getFooterView(activity2));
            // History is emptied because SearchSongLoadTask only reloads it when the list is null
            // or empty.
            CustomMVSearchSongActivity.getHistoryList(activity2).clear();
            activity2.loadSongList();
        }
        // INVISIBLE, so the hidden button keeps its layout space.
        CustomMVSearchSongActivity.getClearButton(activity2).setVisibility(editable.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
