/*
 * Refresh action that makes the activity reload discounts, passing true as the second argument to
 * loadDiscounts.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.KtvDiscountActivity;

public final class KtvDiscountRefreshListener implements ClickAction {
    private KtvDiscountActivity activity;

    public KtvDiscountRefreshListener(KtvDiscountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(View v) {
        KtvDiscountActivity.loadDiscounts(activity, true);
    }
}
