/*
 * Forwards each incoming barrage's text content to the fragment's send-message path and ignores
 * every other field of the entity.
 */
package unnamed;

import com.iflytek.offlinektv.gift.BarrageEntity;
import com.iflytek.room.interact.DanmuFragment;

public final class BarrageMessageHandler implements BarrageListener{
    private DanmuFragment fragment;
    public BarrageMessageHandler(DanmuFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public final void onBarrage(BarrageEntity entity) {
        DanmuFragment.sendMessageFor(fragment, entity.getContent());
    }
}
