/*
 * Reacts to a paged request made for a BuyWineActivity, either showing the wine-buying fragment or
 * giving up on the screen.
 */
package unnamed;

import com.iflytek.xmmusic.invitecode.BuyWineActivity;
import com.iflytek.xmmusic.invitecode.BuyWineFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class BuyWineCallback implements PageResponseCallback {
	public BuyWineCallback(BuyWineActivity activity) {
		this.activity = activity;
	}

	private BuyWineActivity activity;

	@Override
	public void onSuccess(Object pThis, BaseResultJson pResult, int pPageNum) {
		// The page number and result are ignored; any success swaps a fresh BuyWineFragment into
		// the activity's wine layout.
		activity.getSupportFragmentManager().beginTransaction().replace(BuyWineActivity.getWineLayoutRes(activity), new BuyWineFragment()).commit();
	}

	@Override
	public void onError(BaseResultJson pResult, int pPageNum) {
		FaceUtils.showToast(pResult.clientForTip);
		// On any error the activity is closed after the server's tip is shown.
		activity.finish();
	}

}
