/*
 * Base for item-click presenters: bind supplies the list adapter and photo browser view, which
 * subclasses read when an item is selected.
 */
package unnamed;

import com.iflytek.view.photo.AbsDisplayPhotoBrowserView;

/**
 * 参数绑定
 * 
 */
public abstract class BasePhotoBrowserPresenter<T extends BaseListItem<?>> implements ItemClickListener {
	protected ListItemAdapter<T> adapter;
	protected AbsDisplayPhotoBrowserView<?> browserView;

	public final void bind(ListItemAdapter<T> listAdapter, AbsDisplayPhotoBrowserView<?> photoView) {
		this.adapter = listAdapter;
		this.browserView = photoView;
	}
}
