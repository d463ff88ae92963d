package unnamed;

import android.view.View;

import com.iflytek.ui.picksong.BaseSearchFragment;

/**
 * Back button of the search page: closes the activity that hosts the search.
 */
public final class TitleBarClickListener implements View.OnClickListener {
	private BaseSearchFragment fragment;

	public TitleBarClickListener(BaseSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		BaseSearchFragment.getSearchActivity(fragment).finish();
	}
}
