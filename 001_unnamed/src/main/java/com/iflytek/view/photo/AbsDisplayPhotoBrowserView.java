/*
 * A FrameLayout holding one GridView that fills it. The grid's adapter shows items built by the
 * subclass from loaded albums. startLoader hands the view to a loader through a PhotoListCallback,
 * and albums given to setAlbums are turned into items that replace the adapter's data. Grid clicks
 * go to a PhotoBrowserItemClickListener. The presenter stays null until
 * setIClickDataCallbackListener builds one through the subclass and binds it to the adapter and
 * this view.
 */
package com.iflytek.view.photo;

import java.util.List;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.GridView;

import unnamed.ActionListener;
import unnamed.ListItemAdapter;
import unnamed.BaseListItem;
import unnamed.BasePhotoBrowserPresenter;
import unnamed.ListResultListener;
import unnamed.OnPhotoClickListener;
import unnamed.PhotoAlbum;
import unnamed.PhotoBrowserItemClickListener;
import unnamed.PhotoListCallback;

/**
 * 照片/相册浏览视图的基类：一个网格，数据来自相册加载器，点击交给 presenter
 *
 * @param <T> 网格中一项的类型
 */
public abstract class AbsDisplayPhotoBrowserView<T extends BaseListItem<?>> extends FrameLayout {

	/** 加载开始和结束的通知，可以为空 */
	public ListResultListener loadObserver;
	/** 最多显示的相册数 */
	public int maxAlbumCount = Integer.MAX_VALUE;
	/** 当前的相册加载器 */
	public ActionListener photoLoader;

	protected GridView gridView;
	protected ListItemAdapter<T> adapter;
	private BasePhotoBrowserPresenter<T> presenter;

	public AbsDisplayPhotoBrowserView(Context context) {
		super(context);
		init(context);
	}

	public AbsDisplayPhotoBrowserView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		gridView = new GridView(context);
		// Both constructors run init, so gridView and adapter already exist when subclass
		// constructors continue.
		addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		adapter = new ListItemAdapter<T>();
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new PhotoBrowserItemClickListener(this));
	}

	/**
	 * 设置点击照片后的回调；presenter 随之重建
	 */
	@SuppressWarnings("rawtypes")
	public void setIClickDataCallbackListener(OnPhotoClickListener listener) {
		// Every call builds and binds a new presenter.
		presenter = createPresenter(listener);
		presenter.bind(adapter, this);
	}

	public void setIDataStatusListener(ListResultListener listener) {
		this.loadObserver = listener;
	}

	public BasePhotoBrowserPresenter<T> getPresenter() {
		return presenter;
	}

	/**
	 * 用给定的加载器加载相册；之前的加载器先停下
	 */
	protected void startLoader(ActionListener loader) {
		// The old loader gets onHide only when a different loader takes over. Passing the same
		// loader again repeats onSelect and onShow without onHide.
		if (photoLoader != null && photoLoader != loader) {
			photoLoader.onHide();
		}
		photoLoader = loader;
		// The callback is handed over before onShow, so the loader knows where to deliver albums.
		loader.onSelect(new PhotoListCallback(this));
		loader.onShow();
	}

	/**
	 * 显示加载到的相册
	 */
	public void setAlbums(List<PhotoAlbum> albums) {
		List<T> items = createItems(albums);
		for (T item : items) {
			// Each item is given this view's context before the adapter sees it.
			item.context = getContext();
		}
		adapter.setData(items);
	}

	@SuppressWarnings("rawtypes")
	protected abstract BasePhotoBrowserPresenter<T> createPresenter(OnPhotoClickListener listener);

	protected abstract List<T> createItems(List<PhotoAlbum> albums);
}
