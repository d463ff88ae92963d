package com.torbevo.kalaok.entitys;

import android.graphics.Bitmap;

import com.iflytek.ui.custommv.item.CustomMvPhotoObj;
import com.torbevo.kalaok.adapter.DragMessage;

/**
 * A cell of the draggable photo grids: a drawable (photo), a freshly taken bitmap, an uploaded
 * photo (data) or a photo picked for a custom MV.
 */
public class ImgPhotoBean extends DragMessage {

	/** Drawable resource shown instead of a picture; 0 when there is none. */
	public int photo;
	public Bitmap bitmap;
	public PhotoInfo data;
	public CustomMvPhotoObj mCustomMvPhotoObj;
}
