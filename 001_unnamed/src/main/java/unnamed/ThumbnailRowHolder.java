/*
 * Cached title and four thumbnail views of one album row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ThumbnailRowHolder
{
	TextView title;
	ImageView image1;
	ImageView image2;
	ImageView image3;
	ImageView image4;

	ThumbnailRowHolder(ThumbnailRowAdapter rowAdapter)
	{
	}
}
