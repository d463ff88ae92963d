/*
 * Caches an event row's container and its three icon views for reuse.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

public final class EventViewHolder {
	public View container;
	public ImageView firstIcon;
	public ImageView secondIcon;
	public ImageView thirdIcon;
}
