/*
 * Shows one room package time segment as a list row, with its name and an HH:mm-HH:mm range,
 * styled by whether the segment can be ordered. The holder's views are looked up once in
 * createHolder. bindView fills and restyles them on every bind and leaves the orderable style to
 * TimeSegmentViewHolder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iflytek.req.factory.bean.RoomPackageTimeSegInfo;
import com.iflytek.xmmusic.activitys.KtvApplication;

public final class RoomTimeSegmentItem extends BaseListItem {
  /**
   * The segment this row shows, read again on each bind.
   */
  public RoomPackageTimeSegInfo timeSegment;
  
  @Override
  public final Object createHolder(View itemView) {
    TimeSegmentViewHolder holder = new TimeSegmentViewHolder(this);
    holder.background = itemView.findViewById(R.id.segBg);
    holder.nameView = ((TextView) itemView.findViewById(R.id.segName));
    holder.timeView = ((TextView) itemView.findViewById(R.id.segTime));
    return holder;
  }
  
  @Override
  public final void bindView(View itemView, Object holder, int position, ViewGroup parent) {
    TimeSegmentViewHolder viewHolder = (TimeSegmentViewHolder) holder;
    viewHolder.nameView.setText(this.timeSegment.getName());
    
    // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, each formatted to width 2. A
    // segment from 9:05 to 13:30 shows as 09:05-13:30.
    String start = FaceUtils.formatTwoDigits(FaceUtils.getCalendarField(this.timeSegment.getFromTime(), 11), 2) + ":" 
        + FaceUtils.formatTwoDigits(FaceUtils.getCalendarField(this.timeSegment.getFromTime(), 12), 2);
    String end = FaceUtils.formatTwoDigits(FaceUtils.getCalendarField(this.timeSegment.getToTime(), 11), 2) + ":" 
        + FaceUtils.formatTwoDigits(FaceUtils.getCalendarField(this.timeSegment.getToTime(), 12), 2);
    
    viewHolder.timeView.setText(start + "-" + end);
    // A reused row gets the style of its new segment: greyed out, or orderable and not chosen.
    if (!this.timeSegment.isCanOrder()) {
      viewHolder.background.setBackgroundResource(R.drawable.room_order_seg_disable);
      viewHolder.nameView.setTextColor(KtvApplication.getInstance().getResources().getColor(R.color.text_light_gray));
      viewHolder.timeView.setTextColor(KtvApplication.getInstance().getResources().getColor(R.color.text_light_gray));
    } else {
      viewHolder.updateState(true, false);
    }
  }
  
  public RoomTimeSegmentItem(RoomPackageTimeSegInfo timeSegment) {
    this.timeSegment = timeSegment;
  }
  
  @Override
  public final View createView(Context context, ViewGroup parent) {
    // Inflated with no parent view, so nothing is attached here.
    return LayoutInflater.from(context).inflate(R.layout.room_package_seg_item, null);
  }
}
