/*
 * Forwards a tap on a date item to RoomPackageOrderActivity.selectDay with the adapter view and
 * tapped position; the clicked view and row id are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.iflytek.xmmusic.roomorder.RoomPackageOrderActivity;

public final class RoomDateClickListener implements AdapterView.OnItemClickListener {
    private RoomPackageOrderActivity activity;
    public RoomDateClickListener(RoomPackageOrderActivity rootObj) {
        this.activity = rootObj;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
       RoomPackageOrderActivity.selectDay(activity,parent,position);
    }
}
