/*
 * Shows up to four photo thumbnails and a fifth "more" tile in a row of five image slots, each
 * with an overlay that is made visible only for filled slots and the more tile. setData loads the
 * images, places the more tile and registers this view as the click handler of every overlay.
 * onClick turns the clicked overlay into a slot index from 0 to 4 and forwards it to the listener
 * passed to the latest setData call.
 */
package com.iflytek.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.activitys.R;
import com.torbevo.kalaok.entitys.PhotoInfo;

import java.util.Collection;
import java.util.List;

import unnamed.ImageLoaderHelper;
import unnamed.IndexedClickListener;
import unnamed.KtvHelper;

public class PhotosThumb extends FrameLayout implements View.OnClickListener {

	private View container;
	private ImageView[] thumbs;
	private View[] thumbOverlays;
	private IndexedClickListener clickListener;

	public PhotosThumb(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	public PhotosThumb(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public PhotosThumb(Context context) {
		super(context);
		initViews();
	}

	/**
	 * Inflates with the application context and no parent, then adds the tree as this frame's
	 * child. thumbs and thumbOverlays are filled in the same slot order, and setData and onClick
	 * both depend on that order.
	 */
	private void initViews() {
		container = LayoutInflater.from(KtvApplication.getInstance()).inflate(
				R.layout.view_photo_thumb, null);
		thumbs = new ImageView[] {
				(ImageView) container.findViewById(R.id.thumb1),
				(ImageView) container.findViewById(R.id.thumb2),
				(ImageView) container.findViewById(R.id.thumb3),
				(ImageView) container.findViewById(R.id.thumb4),
				(ImageView) container.findViewById(R.id.thumb5) };
		thumbOverlays = new View[] {
				container.findViewById(R.id.thumb_overlay1),
				container.findViewById(R.id.thumb_overlay2),
				container.findViewById(R.id.thumb_overlay3),
				container.findViewById(R.id.thumb_overlay4),
				container.findViewById(R.id.thumb_overlay5) };
		addView(container);
	}

	public void setData(List<PhotoInfo> photos,
			IndexedClickListener clickListener) {
		this.clickListener = clickListener;
		// Every overlay is reset to invisible first, so slots filled by an earlier call do not
		// stay clickable. An empty list hides the whole strip instead.
		if (KtvHelper.isNotEmptyCollection((Collection) photos)) {
			for (View overlay : thumbOverlays) {
				overlay.setVisibility(View.INVISIBLE);
			}
			container.setVisibility(View.VISIBLE);
			for (int i = 0; i < photos.size(); i++) {
				// Only indexes 0 to 3 take photos because the last slot is kept for the more tile.
				// A null entry leaves its slot's overlay hidden.
				if (i < thumbs.length - 1 && photos.get(i) != null) {
					ImageLoaderHelper.getInstance().displayImage(
							photos.get(i).pic, thumbs[i],
							R.drawable.default_photo);
					thumbOverlays[i].setVisibility(View.VISIBLE);
				}
			}
			// The more tile goes right after the last photo. With 2 photos it lands at index 2,
			// and with 4 or more (for example 7) it lands at index 4. Photos past the fourth are
			// not shown.
			if (photos.size() > thumbs.length - 1) {
				thumbs[thumbs.length - 1]
						.setImageResource(R.drawable.more_photo_thumb);
				thumbOverlays[thumbs.length - 1].setVisibility(View.VISIBLE);
			} else {
				thumbs[photos.size()]
						.setImageResource(R.drawable.more_photo_thumb);
				thumbOverlays[photos.size()].setVisibility(View.VISIBLE);
			}
		} else {
			container.setVisibility(View.GONE);
		}
		// Listeners are attached even when the strip is hidden. An invisible overlay gets no
		// touches, so only filled slots and the more tile can report clicks.
		container.findViewById(R.id.thumb_overlay1).setOnClickListener(this);
		container.findViewById(R.id.thumb_overlay2).setOnClickListener(this);
		container.findViewById(R.id.thumb_overlay3).setOnClickListener(this);
		container.findViewById(R.id.thumb_overlay4).setOnClickListener(this);
		container.findViewById(R.id.thumb_overlay5).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The overlay id picks the index. With 2 photos, tapping the more tile reports index 2.
		// Nothing is forwarded when no listener was given.
		switch (v.getId()) {
		case R.id.thumb_overlay1:
			if (clickListener != null) {
				clickListener.onClick(v, 0);
			}
			break;
		case R.id.thumb_overlay2:
			if (clickListener != null) {
				clickListener.onClick(v, 1);
			}
			break;
		case R.id.thumb_overlay3:
			if (clickListener != null) {
				clickListener.onClick(v, 2);
			}
			break;
		case R.id.thumb_overlay4:
			if (clickListener != null) {
				clickListener.onClick(v, 3);
			}
			break;
		case R.id.thumb_overlay5:
			if (clickListener != null) {
				clickListener.onClick(v, 4);
			}
			break;
		}
	}
}
