/*
 * Caches the circle image view of one barrage colour row.
 */
package unnamed;

import com.torbevo.kalaok.views.CircleImageView2;

final class BarrageColorViewHolder {
    CircleImageView2 avatar;
}
