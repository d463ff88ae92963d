/*
 * Supplies the request that turns a list of room order segments into item views. The fields are
 * package-visible because RoomOrderLoadTask reads orders, bgResIds and listener directly while
 * parsing.
 */
package unnamed;

import com.iflytek.req.factory.bean.RoomOrderSegmentList;

import java.util.ArrayList;
import java.util.List;

public final class RoomOrderFactory implements RequestFactory<List<RoomSegItemView>> {
    SegmentClickListener listener;
    List<Integer> bgResIds = new ArrayList<Integer>();
    // background res-ids, cycled through by the order segments
    {
        // The order of these additions is the order in which segments receive backgrounds.
        bgResIds.add(R.drawable.room_seg_xiawu_bg);
        bgResIds.add(R.drawable.room_seg_huangjin_bg);
        bgResIds.add(R.drawable.room_seg_wuye_bg);
    }

    List<RoomOrderSegmentList> orders;

    public RoomOrderFactory(List<RoomOrderSegmentList> orders, SegmentClickListener listener) {
        this.orders = orders;
        this.listener = listener;
    }

    @Override
    public final ApiRequest<List<RoomSegItemView>> ensureParams() {
        // Each call makes a new task bound to this factory, so the next load sees the current
        // orders; no uid is passed.
        return new RoomOrderLoadTask(RoomOrderFactory.this, null);
    }
}
