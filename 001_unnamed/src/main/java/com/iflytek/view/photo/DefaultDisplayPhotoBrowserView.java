/*
 * Shows a three-column grid of the photos in the first album of the loaded list. Clicks go through
 * a SingleSelectHandler, which is also given the grid. loadAlbums and setActionListener both start
 * loading through the base class's startLoader.
 */
package com.iflytek.view.photo;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.ActionListener;
import unnamed.BaseItem;
import unnamed.BasePhotoBrowserPresenter;
import unnamed.OnPhotoClickListener;
import unnamed.PhotoAlbum;
import unnamed.PhotoItemAdapter;
import unnamed.SingleSelectHandler;

/**
 * 照片网格：显示第一个相册（最近照片或当前相册）里的照片，单选
 */
public class DefaultDisplayPhotoBrowserView extends AbsDisplayPhotoBrowserView<PhotoItemAdapter> {

	public DefaultDisplayPhotoBrowserView(Context context) {
		super(context);
		// Set after super because the grid is created in the base class's init.
		gridView.setNumColumns(3);
	}

	public DefaultDisplayPhotoBrowserView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gridView.setNumColumns(3);
	}

	public void loadAlbums(ActionListener loader) {
		startLoader(loader);
	}

	public void setActionListener(ActionListener loader) {
		startLoader(loader);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	protected BasePhotoBrowserPresenter<PhotoItemAdapter> createPresenter(OnPhotoClickListener listener) {
		return new SingleSelectHandler(listener, gridView);
	}

	@Override
	protected List<PhotoItemAdapter> createItems(List<PhotoAlbum> albums) {
		List<PhotoItemAdapter> items = new ArrayList<PhotoItemAdapter>();
		// A null or empty list gives an empty grid, and albums after the first are ignored. For
		// example, loading albums of 20 and 5 photos shows the 20.
		if (albums != null && albums.size() > 0) {
			for (BaseItem photo : albums.get(0).getPhotos()) {
				items.add(new PhotoItemAdapter(photo));
			}
		}
		return items;
	}
}
