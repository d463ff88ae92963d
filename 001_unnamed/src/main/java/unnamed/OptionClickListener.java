/*
 * Forwards a tap on a time option to RoomPackageOrderActivity.selectTime with the adapter view and
 * tapped position; the clicked view and row id are not used.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.iflytek.xmmusic.roomorder.RoomPackageOrderActivity;

public final class OptionClickListener implements AdapterView.OnItemClickListener {
    private RoomPackageOrderActivity activity;
    public OptionClickListener(RoomPackageOrderActivity rootObj) {
        this.activity = rootObj;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
       RoomPackageOrderActivity.selectTime(activity,parent,position);
    }
}
