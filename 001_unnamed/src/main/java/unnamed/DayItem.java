/*
 * List item for one day of a room package's day segments: createView inflates the day layout,
 * createHolder caches its container and text view in a DayViewHolder, and bindView fills them from
 * the item's RoomPackageDaySegInfo.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iflytek.req.factory.bean.RoomPackageDaySegInfo;
import com.iflytek.xmmusic.activitys.KtvApplication;

import java.util.Calendar;

public final class DayItem extends BaseListItem<Object> {
    /**
     * Read on every bind, so a change to its selected flag shows on the next bindView.
     */
    public RoomPackageDaySegInfo dayInfo;

    @Override
    public final View createView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.time_seg_day_item, (ViewGroup)null);
    }

    @Override
    public final Object createHolder(View view) {
        DayViewHolder viewHolder = new DayViewHolder(this);
        viewHolder.container = view.findViewById(R.id.container);
        viewHolder.dayText = (TextView)view.findViewById(R.id.txt_day);
        return viewHolder;
    }

    @Override
    public final void bindView(View view, Object holder, int position, ViewGroup parent) {
        DayViewHolder viewHolder = (DayViewHolder)holder;
        // The day string is parsed with the pattern yyyy-MM-dd and shown as month and day joined
        // by "-"; Calendar.MONTH is zero-based, so a month field of 2 is shown as 3.
        long dayMillis = FaceUtils.parseTimeMillis(this.dayInfo.getDay(), "yyyy-MM-dd");
        viewHolder.dayText.setText(FaceUtils.formatTwoDigits(FaceUtils.getCalendarField(dayMillis, Calendar.MONTH) + 1, 2) + "-" + FaceUtils.formatTwoDigits(FaceUtils.getCalendarField(dayMillis, Calendar.DATE), 2));
        // Selected days get the red background with white text, others the white background with
        // light-green text; colours come from the application's resources, not the list's context.
        if(this.dayInfo.isSelected()) {
            viewHolder.container.setBackgroundResource(R.drawable.btn_red_bg);
            viewHolder.dayText.setTextColor(KtvApplication.getInstance().getResources().getColor(R.color.white));
        } else {
            viewHolder.container.setBackgroundResource(R.drawable.btn_white_bg);
            viewHolder.dayText.setTextColor(KtvApplication.getInstance().getResources().getColor(R.color.lightgreen));
        }

    }

    public DayItem(RoomPackageDaySegInfo dayInfo) {
        this.dayInfo = dayInfo;
    }
}
