package unnamed;

import com.torbevo.kalaok.views.CircleImageView2;

final class ViewHolder2 {
    /**
     * Caches the swatch view so bindView does not look it up again.
     */
    CircleImageView2 avatar;
}
