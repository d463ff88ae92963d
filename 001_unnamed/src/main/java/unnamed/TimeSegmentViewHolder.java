/*
 * Holds a time segment row's background and text views, and styles them as disabled, orderable or
 * selected.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.iflytek.xmmusic.activitys.KtvApplication;

public final class TimeSegmentViewHolder {
  View background;
  TextView nameView;
  TextView timeView;
  
  TimeSegmentViewHolder(RoomTimeSegmentItem item) {}
  
  /**
   * When isOrdered is false, the grey disabled style is used whatever isSelected is. When it is
   * true, isSelected chooses the selected background with white text, otherwise the normal
   * background with dark text. A null isOrdered throws on unboxing.
   */
  public final void updateState(Boolean isOrdered, boolean isSelected) {
    if (isOrdered.booleanValue()) {
      if (isSelected) {
        this.background.setBackgroundResource(R.drawable.room_order_seg_sel);
        this.nameView.setTextColor(KtvApplication.getInstance().getResources().getColor(R.color.white));
        this.timeView.setTextColor(KtvApplication.getInstance().getResources().getColor(R.color.white));
      }
      else {
        this.background.setBackgroundResource(R.drawable.room_order_seg_nor);
        this.nameView.setTextColor(KtvApplication.getInstance().getResources().getColor(R.color.text_deep_black_color));
        this.timeView.setTextColor(KtvApplication.getInstance().getResources().getColor(R.color.text_deep_gray));
      }
    }
    else {
      this.background.setBackgroundResource(R.drawable.room_order_seg_disable);
      this.nameView.setTextColor(KtvApplication.getInstance().getResources().getColor(R.color.text_light_gray));
      this.timeView.setTextColor(KtvApplication.getInstance().getResources().getColor(R.color.text_light_gray));
    }
  }
}
