/*
 * Callback for a photo tap, given the browser view, the position, the item list and the tapped
 * item.
 */
package unnamed;

import com.iflytek.view.photo.AbsDisplayPhotoBrowserView;

import java.util.List;

public abstract interface OnPhotoClickListener<T extends PayParam>
{
	public abstract void onPhotoClick(AbsDisplayPhotoBrowserView<?> browserView, int position, List<T> items, T item);
}
