/*
 * Callback that receives a gift as a GiftInfo.
 */
package unnamed;

import com.torbevo.kalaok.entitys.GiftInfo;

/**
 * 礼物监听器
 */
public interface GiftListener {
	void onGift(GiftInfo gift);
}
