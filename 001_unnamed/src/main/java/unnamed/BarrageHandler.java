package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.iflytek.offlinektv.gift.BarrageActivity;

/**
 * 弹幕列表控制器
 */
public final class BarrageHandler extends Handler {
	private BarrageActivity activity;

	/**
	 * 构造函数
	 */
	public BarrageHandler(BarrageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// 切换弹幕
		case 1: {
			// The barrage view shows only for direction 1 while the chat input's face panel is not
			// visible. Every other case hides it.
			if (msg.arg1 == 1 && BarrageActivity.getChatInput(activity).faceContainer.getVisibility() != View.VISIBLE) {
				BarrageActivity.getBottomPanel(activity).setVisibility(View.VISIBLE);
			} else {
				BarrageActivity.getBottomPanel(activity).setVisibility(View.GONE);
			}
			break;
		}

		default:
			break;
		}
		super.handleMessage(msg);
	}
}
