package unnamed;

import android.widget.ImageView;

/**
 * Caches the image view sized in createHolder for reuse across binds.
 */
final class PhotoViewHolder2
{
    ImageView image;
    
    PhotoViewHolder2(final UserPicGridItem photoAdapter2) {
    }
}
