package unnamed;

import android.view.View;
import android.widget.TextView;

import com.iflytek.xmmusic.activitys.KtvApplication;

public final class TimeSegmentViewHolder {
  View background;
  TextView nameView;
  TextView timeView;
  
  /**
   * The item is not stored; the holder keeps only views.
   */
  TimeSegmentViewHolder(RoomTimeSegmentItem item) {}
  
  public final void updateState(Boolean isOrdered, boolean isSelected) {
    // isOrdered is unboxed, so null throws; isSelected matters only when isOrdered is true.
    if (isOrdered.booleanValue()) {
      if (isSelected) {
        this.background.setBackgroundResource(2130838512);
        this.nameView.setTextColor(KtvApplication.getInstance().getResources().getColor(2131361801));
        this.timeView.setTextColor(KtvApplication.getInstance().getResources().getColor(2131361801));
      }
      else {
        this.background.setBackgroundResource(2130838511);
        this.nameView.setTextColor(KtvApplication.getInstance().getResources().getColor(2131361945));
        this.timeView.setTextColor(KtvApplication.getInstance().getResources().getColor(2131361944));
      }
    }
    else {
      // Same style as an unorderable segment in RoomTimeSegmentItem.bindView.
      this.background.setBackgroundResource(2130838510);
      this.nameView.setTextColor(KtvApplication.getInstance().getResources().getColor(2131361943));
      this.timeView.setTextColor(KtvApplication.getInstance().getResources().getColor(2131361943));
    }
  }
}
