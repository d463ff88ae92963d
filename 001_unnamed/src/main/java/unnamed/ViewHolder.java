/*
 * Caches the image, checkbox and square container of one photo grid cell.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.iflytek.ui.control.SquareLayout;

public final class ViewHolder {
	ImageView image;
	public CheckBox checkBox;
	SquareLayout layout;

	ViewHolder(PhotoAdapter adapter) {
	}
}
