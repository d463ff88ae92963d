/*
 * Makes the given BarrageActivity's bottom panel visible when run. Unlike BarrageHandler, it does
 * not check the face panel first.
 */
package unnamed;

import android.view.View;

import com.iflytek.offlinektv.gift.BarrageActivity;

/**
 * 显示弹幕视图
 */
public final class ShowViewRunnable implements Runnable {
	private BarrageActivity activity;

	/**
	 * 构造函数
	 */
	public ShowViewRunnable(BarrageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		BarrageActivity.getBottomPanel(activity).setVisibility(View.VISIBLE);
	}
}
