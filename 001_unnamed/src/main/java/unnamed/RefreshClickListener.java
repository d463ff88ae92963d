/*
 * Retry handler for the main fragment's error prompt: it shows the loading progress, then reloads
 * the fragment's data.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.ui.main.NewMainFrg;

/**
 * <p/>
 * 错误提示刷新监听
 */
public final class RefreshClickListener implements View.OnClickListener {
	private NewMainFrg fragment;

	public RefreshClickListener(NewMainFrg newMainFrg) {
		this.fragment = newMainFrg;
	}

	@Override
	public void onClick(View clickedView) {
		NewMainFrg.getActivity(this.fragment).showProgressById(
				R.string.progress_loading);
		this.fragment.loadData();
	}
}
