/*
 * Views of one theme row, filled by RoomThemeItem.createHolder and read by bindView.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class RoomThemeViewHolder {

  ImageView cover;
  TextView nameText;
  TextView priceText;
  ImageView selectedMark;
}
