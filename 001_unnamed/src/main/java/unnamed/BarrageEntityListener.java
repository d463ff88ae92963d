/*
 * Forwards each barrage entity delivered to this listener to BarrageActivity.sendMessage for the
 * given activity.
 */
package unnamed;

import com.iflytek.offlinektv.gift.BarrageActivity;
import com.iflytek.offlinektv.gift.BarrageEntity;

/**
 * 弹幕监听器
 */
public final class BarrageEntityListener implements BarrageListener {
	private BarrageActivity activity;

	/**
	 * 构造函数
	 */
	public BarrageEntityListener(BarrageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onBarrage(BarrageEntity entity) {
		// Only the entity's content text reaches sendMessage.
		BarrageActivity.sendMessage(activity, entity.getContent());
	}
}
