/*
 * Keeps the ImageView that UserPhotoPanelItem.createHolder finds, for bindView to reuse.
 */
package unnamed;

import android.widget.ImageView;

final class PhotoViewHolder
    {
        ImageView imageView;
		
		PhotoViewHolder(UserPhotoPanelItem owner2)
		{
		}
    }
