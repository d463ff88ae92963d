/*
 * Holds an hour-segment row's label and lets callers toggle its selection directly. It changes the
 * label's background and text colour and stores the new state in the owning item's HourSegInfo, so
 * later binds agree.
 */
package unnamed;

import android.widget.TextView;

import com.iflytek.xmmusic.activitys.KtvApplication;

public final class HourSegViewHolder {
    TextView label;
    private HourSegItem owner;

    HourSegViewHolder(HourSegItem item) {
        owner = item;
    }

    public final void setSelectedState(boolean selected) {
        if (selected) {
            label.setBackgroundResource(R.drawable.room_order_seg_sel);
            label.setTextColor(KtvApplication.getInstance().getResources().getColor(R.color.white));
            owner.hourSeg.setSelected(true);
        } else {
            label.setBackgroundResource(R.drawable.room_order_seg_nor);
            label.setTextColor(KtvApplication.getInstance().getResources().getColor(R.color.text_deep_black_color));
            owner.hourSeg.setSelected(false);
        }
    }
}
