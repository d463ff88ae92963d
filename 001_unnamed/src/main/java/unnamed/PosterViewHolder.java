/*
 * Holds the single image view of a nearby KTV poster row.
 */
package unnamed;

import android.widget.ImageView;

/**
 * 视图持有者
 */
final class PosterViewHolder
{
	PosterViewHolder(NearbyKtvPosterItem owner)
	{
	}
	
	ImageView imageView;//图片视图
}
