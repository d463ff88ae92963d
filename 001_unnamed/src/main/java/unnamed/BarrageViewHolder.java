/*
 * Caches the row container that BarrageAdapter empties and refills on each bind.
 */
package unnamed;

import android.widget.LinearLayout;

final class BarrageViewHolder {
  LinearLayout container;
}
