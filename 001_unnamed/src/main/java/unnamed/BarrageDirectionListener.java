/*
 * Turns a value change into a handler message for BarrageActivity: what is 1, and arg1 is 2 when
 * left is less than right, otherwise 1.
 */
package unnamed;

import android.os.Message;

import com.iflytek.offlinektv.gift.BarrageActivity;

/**
 * 滚屏弹幕方向监听器
 */
public final class BarrageDirectionListener implements OnValueChangedListener {
	private BarrageActivity activity;

	/**
	 * 构造函数
	 */
	public BarrageDirectionListener(BarrageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onValueChanged(int left, int right) {
		// Equal values count as direction 1: (5,5) gives 1 and (3,7) gives 2.
		final int direction = left < right ? 2 : 1;
		final Message message = new Message();
		message.what = 1;
		message.arg1 = direction;
		BarrageActivity.getHandler(activity).sendMessage(message);
	}
}
