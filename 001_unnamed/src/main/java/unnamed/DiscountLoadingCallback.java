package unnamed;

import com.iflytek.xmmusic.activitys.KtvDiscountActivity;

/*
 * 刷新列表回调
 */
public final class DiscountLoadingCallback implements Refreshable {

	public DiscountLoadingCallback(KtvDiscountActivity ktvdiscountactivity) {
		activity = ktvdiscountactivity;
	}

	/**
	 * Loads the next page once the list reaches its end.
	 */
	@Override
	public final void onLoadMore() {
		// Reloads with false, unlike the clear button, which passes true.
		KtvDiscountActivity.loadDiscounts(activity, false);
	}

	private KtvDiscountActivity activity;

}
