package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * The search box of a select-song home page. Each refresh empties it, drops its focus and hides
 * the keyboard, so the page comes back with a clean box.
 */
public final class XMSelectSongPresenter {
	private Fragment fragment;

	private EditText searchEdit;

	public XMSelectSongPresenter(Fragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * For a page whose box is searchEdit.
	 */
	public final void bind(View root) {
		searchEdit = (EditText) root.findViewById(R.id.searchEdit);
	}

	/**
	 * For a page whose box is edit_search_content.
	 */
	public final void bindView(View root) {
		searchEdit = (EditText) root.findViewById(R.id.edit_search_content);
	}

	public final void refresh() {
		if (searchEdit == null) {
			return;
		}
		searchEdit.setText("");
		searchEdit.clearFocus();
		if (fragment.getActivity() != null) {
			InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
		}
	}
}
