/*
 * Listener for a barrage load. isActive hides the activity's hint view and always returns true.
 * onResult ends the pull-to-refresh animation, turns off pulling, then hands the result to
 * showLoadResult.
 */
package unnamed;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.iflytek.offlinektv.gift.BarrageActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * 加载协议返回值监听器
 */
public final class BarrageLoadListener implements ResultListener {
	private BarrageActivity activity;

	/**
	 * 构造函数
	 */
	public BarrageLoadListener(BarrageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean isActive() {
		BarrageActivity.getHintView(activity).setVisibility(View.GONE);
		return true;
	}

	@Override
	public final void onResult(BaseResultJson result) {
		BarrageActivity.getRefreshListView(activity).onRefreshComplete();
		// Pulling stays off until BarrageRefreshClickListener sets PULL_FROM_START again.
		BarrageActivity.getRefreshListView(activity).setMode(Mode.DISABLED);
		BarrageActivity.showLoadResult(activity, result);
	}
}
