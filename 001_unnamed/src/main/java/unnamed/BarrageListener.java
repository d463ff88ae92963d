/*
 * Callback that receives a barrage message as a BarrageEntity.
 */
package unnamed;

import com.iflytek.offlinektv.gift.BarrageEntity;

/**
 * 弹幕监听器
 */
public interface BarrageListener {
	void onBarrage(BarrageEntity barrage);
}
