/*
 * Handles a tap on a time slot in RoomOrderTimeSelActivity by storing the tapped position and then
 * requesting the coupon list, so the request runs only after the new slot is selected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.iflytek.xmmusic.roomorder.RoomOrderTimeSelActivity;

public final class RoomTimeItemClickListener implements AdapterView.OnItemClickListener {
    private RoomOrderTimeSelActivity activity;
    public RoomTimeItemClickListener(RoomOrderTimeSelActivity rootAct) {
        this.activity = rootAct;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RoomOrderTimeSelActivity.selectTimePosition(activity, position);
        RoomOrderTimeSelActivity.requestCouponList(activity);
    }
}
