/*
 * Handles the result of deleting a room order row: removes the row and stops its timer, or shows
 * the server's tip.
 */
package unnamed;

import com.iflytek.xmmusic.myorder.RoomOrderFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class RoomOrderDeleteCallback implements SmsResultListener {
	// 回调函数
	private RoomOrderDeleteClickListener click;

	RoomOrderDeleteCallback(RoomOrderDeleteClickListener click) {
		this.click = click;
	}

	//删除正在显示的订单，并取消计时
	@Override
	public final void onSuccess() {
		// The row is removed first so that the count check sees the new size. An emptied list
		// reloads from the start, and then the countdown stops and the progress dialog hides.
		this.click.fragment.getAdapter().removeItem(this.click.item);
		if (this.click.fragment.getAdapter().getCount() == 0) {
			this.click.fragment.refreshFromStart();
		}
		this.click.item.stopCountdown();
		this.click.fragment.activity.dismissProgress();
	}

	@Override
	public final void onFailure(BaseResultJson msg) {
		this.click.fragment.activity.dismissProgress();
		FaceUtils.showToast(msg.clientForTip);
	}
}
