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
	 * 刷新完成后
	 */
	@Override
	public final void onFinished() {
		// Reloads with false, unlike the clear button, which passes true.
		KtvDiscountActivity.loadDiscounts(activity, false);
	}

	private KtvDiscountActivity activity;

}
