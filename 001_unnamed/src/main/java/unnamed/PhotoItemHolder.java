/*
 * Cached image and checkbox views of one photo grid cell.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;

final class PhotoItemHolder
{
	ImageView image;
	CheckBox checkBox;

	PhotoItemHolder(PhotoItemAdapter photoAdapter)
	{
	}
}
