/*
 * Shows one grid cell per album, each wrapped in a ThumbnailRowAdapter. Clicks go through a
 * SinglePhotoPresenter. The caller sets the column count, and loadData starts loading through the
 * base class's startLoader.
 */
package com.iflytek.view.photo;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.ActionListener;
import unnamed.BasePhotoBrowserPresenter;
import unnamed.OnPhotoClickListener;
import unnamed.PhotoAlbum;
import unnamed.SinglePhotoPresenter;
import unnamed.ThumbnailRowAdapter;

/**
 * 相册列表：每个相册一项，显示名称、照片数和缩略图
 */
public class AlbumBrowserView extends AbsDisplayPhotoBrowserView<ThumbnailRowAdapter> {

	public AlbumBrowserView(Context context) {
		super(context);
	}

	public AlbumBrowserView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setColumnNum(int columns) {
		// No column count is set in this class, so the grid keeps its default until this is
		// called.
		gridView.setNumColumns(columns);
	}

	public void loadData(ActionListener loader) {
		startLoader(loader);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	protected BasePhotoBrowserPresenter<ThumbnailRowAdapter> createPresenter(OnPhotoClickListener listener) {
		return new SinglePhotoPresenter(listener);
	}

	@Override
	protected List<ThumbnailRowAdapter> createItems(List<PhotoAlbum> albums) {
		List<ThumbnailRowAdapter> items = new ArrayList<ThumbnailRowAdapter>();
		// A null album list gives an empty list, which clears the grid.
		if (albums != null) {
			for (PhotoAlbum album : albums) {
				items.add(new ThumbnailRowAdapter(album));
			}
		}
		return items;
	}
}
