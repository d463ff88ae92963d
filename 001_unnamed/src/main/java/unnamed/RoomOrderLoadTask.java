/*
 * A request built by RoomOrderFactory whose parseResult ignores the reply and makes one
 * RoomSegItemView per order segment, giving each segment a background from the factory's list in
 * turn.
 */
package unnamed;

import com.iflytek.req.factory.bean.RoomOrderSegmentList;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class RoomOrderLoadTask extends ApiRequest {
    private RoomOrderFactory owner;

    RoomOrderLoadTask(RoomOrderFactory factory, String uid) {
        super(null);

        owner = factory;
    }

    @Override
    protected final Object parseResult(BaseResultJson json, boolean success, Object data) {
        List<RoomSegItemView> items = new ArrayList<RoomSegItemView>();
        // A null order list yields an empty item list, not null.
        if (owner.orders != null) {
            Iterator<Integer> iterator = null;
            for (RoomOrderSegmentList order : owner.orders) {
                // The iterator restarts when it runs out, so with three backgrounds and five
                // segments the backgrounds go first, second, third, first, second.
                if (iterator == null || !iterator.hasNext()) {
                    iterator = owner.bgResIds.iterator();
                }
                int id = iterator.next();
                order.setBgResId(id);
                items.add(new RoomSegItemView(order, owner.listener));
            }
        }
        return items;
    }

    @Override
    protected final void fillParams(SignedRequest request) {
    }
}
