/*
 * Ties an order flow's lifecycle to the progress dialog of the activity hosting a BuyWineFragment:
 * a start shows progress, and every other event dismisses it.
 */
package unnamed;

import com.iflytek.xmmusic.invitecode.BuyWineFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class BuyWineFragmentListener implements OrderFlowListener {
	public BuyWineFragmentListener(BuyWineFragment fragment) {
		this.fragment = fragment;
	}

	private BuyWineFragment fragment;

	@Override
	public void onStart() {
		BuyWineFragment.getHostActivity(fragment).showProgressById(R.string.net_req);
	}

	@Override
	public void onError(BaseResultJson pResult) {
		// The fragment is told of the error before progress is hidden.
		fragment.onOrderError();
		BuyWineFragment.getHostActivityForList(fragment).dismissProgress();
	}

	@Override
	public void onFailed() {
		BuyWineFragment.getHostActivityForStock(fragment).dismissProgress();
	}

	@Override
	public void onSuccess() {
		BuyWineFragment.getHostActivityForResult(fragment).dismissProgress();
		// Only a successful order closes the host activity.
		BuyWineFragment.getHostActivityForEvent(fragment).finish();
	}

	@Override
	public void onFinish() {
		BuyWineFragment.getHostActivityForLoad(fragment).dismissProgress();
	}

}
