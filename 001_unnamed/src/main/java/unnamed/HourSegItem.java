/*
 * Renders one hour-segment choice as a list row whose label shows the segment's length and whose
 * look follows its selected flag. The HourSegInfo is shared with HourSegViewHolder, which writes
 * selection back into it, so a later bind redraws the same state.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.roomorder.HourSegInfo;

public final class HourSegItem extends BaseListItem<Object> {
    /**
     * Package-private so that HourSegViewHolder can update its selected flag.
     */
    HourSegInfo hourSeg;

    @Override
    public final Object createHolder(View view) {
        HourSegViewHolder holder = new HourSegViewHolder(this);
        holder.label = (TextView) view.findViewById(R.id.hours_checkbox1);
        return holder;
    }

    @Override
    public final void bindView(View view, Object holderObject, int position, ViewGroup parent) {
        HourSegViewHolder holder = (HourSegViewHolder) holderObject;
        // Zero hours shows the label 包段; otherwise the count is followed by 小时, so 3 gives 3小时.
        if (hourSeg.getHours() == 0) {
            holder.label.setText("包段");
        } else {
            holder.label.setText(String.valueOf(hourSeg.getHours()) + "小时");
        }
        // Selected rows get the selected background and white text.
        if (hourSeg.isSelected()) {
            holder.label.setBackgroundResource(R.drawable.room_order_seg_sel);
            holder.label.setTextColor(KtvApplication.getInstance().getResources().getColor(R.color.white));
        } else {
            holder.label.setBackgroundResource(R.drawable.room_order_seg_nor);
            holder.label.setTextColor(KtvApplication.getInstance().getResources().getColor(R.color.text_light_black_color));
        }
    }

    public HourSegItem(HourSegInfo hourSeg) {
        this.hourSeg = hourSeg;
    }

    @Override
    public final View createView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.room_order_hour_sel_item, null);
    }
}
