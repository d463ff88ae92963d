package unnamed;

import com.iflytek.view.photo.AbsDisplayPhotoBrowserView;

/**
 * 参数绑定
 * 
 */
public abstract class BasePhotoBrowserPresenter<T extends BaseListItem<?>> implements ItemClickListener {
	protected BaseListAdapter2<T> adapter;
	protected AbsDisplayPhotoBrowserView<?> browserView;

	/**
	 * Must be called before clicks arrive, because subclasses read adapter and browserView.
	 */
	public final void bind(BaseListAdapter2<T> listAdapter, AbsDisplayPhotoBrowserView<?> photoView) {
		this.adapter = listAdapter;
		this.browserView = photoView;
	}
}
