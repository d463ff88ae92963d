package unnamed;

import com.iflytek.xmmusic.mall.SelectKtvRoomActivity;
import com.iflytek.xmmusic.mall.ShopConfirmListFrg;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * Receives the room list for the shopping cart and opens the room picker with it.
 */
public final class OnSettleResponse implements ResponseCallback<Object> {
	private ShopConfirmListFrg fragment;

	public OnSettleResponse(ShopConfirmListFrg fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onSuccess(Object result, BaseResultJson resultJson) {
		fragment.activity.dismissProgress();
		// The picker parses the body itself; its result comes back with request code 1001.
		SelectKtvRoomActivity.start(fragment.activity, resultJson.body, 1001);
	}

	@Override
	public final void onError(BaseResultJson resultJson) {
		fragment.activity.dismissProgress();
		FaceUtils.showToast(resultJson.clientForTip);
	}

	@Override
	public final boolean isAlive() {
		return fragment.detached;
	}
}
