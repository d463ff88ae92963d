/*
 * Caches the image view of one grid cell; the constructor argument is ignored.
 */
package unnamed;

import android.widget.ImageView;

final class UserPicGridViewHolder
{
    ImageView image;
    
    UserPicGridViewHolder(final UserPicGridItem photoAdapter2) {
    }
}
