/*
 * Empties KtvDiscountActivity's discount list, tells the adapter so the empty list is drawn, then
 * asks the activity to load discounts again with true, unlike the load-more path, which passes
 * false.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.KtvDiscountActivity;

/* 清空列表按钮监听 */

public final class DiscountClearListener implements View.OnClickListener {

	public DiscountClearListener(KtvDiscountActivity ktvdiscountactivity) {
		activity = ktvdiscountactivity;
	}

	/**
	 * 点击清空列表时触发 清空列表信息
	 */
	@Override
	public final void onClick(View view) {
		KtvDiscountActivity.getItems(activity).clear();
		// The adapter is notified before the reload so the list no longer shows the removed rows
		// while loading runs.
		KtvDiscountActivity.getAdapter(activity).notifyDataSetChanged();
		KtvDiscountActivity.loadDiscounts(activity, true);
	}

	private KtvDiscountActivity activity;

}
