/*
 * Caches the icon and label views of one gift grid cell.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GiftGridViewHolder
{
  ImageView icon;
  TextView label;
}
