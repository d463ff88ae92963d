package com.iflytek.custom.photo3d;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * Gallery that rotates and zooms each child by its distance from the center, giving a cover-flow
 * look.
 */
public class GalleryFlow extends Gallery {
	/**
	 * Graphics Camera used for transforming the matrix of ImageViews
	 */
	private Camera mCamera = new Camera();


	private int maxRotationAngle = 50;
	/**
	 * Added to the camera Z offset. A negative value enlarges the child nearest the center.
	 */
	private int maxZoom = -250;

	public GalleryFlow(Context context) {
		super(context);
		// Without this, Gallery never calls getChildStaticTransformation, so no child is
		// transformed.
		setStaticTransformationsEnabled(true);
	}

	public GalleryFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		setStaticTransformationsEnabled(true);
	}

	public GalleryFlow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setStaticTransformationsEnabled(true);
	}

	public void setMaxRotationAngle(int maxRotationAngle) {
		this.maxRotationAngle = maxRotationAngle;
	}

	public void setMaxZoom(int maxZoom) {
		this.maxZoom = maxZoom;
	}

	private int mCoveflowCenter;

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {

		final int childCenter = child.getLeft() + child.getWidth() / 2; // 得到child 水平放置时的中心位置（处于layout后的位置）
		final int childWidth = child.getWidth();

		t.clear();
		t.setTransformationType(Transformation.TYPE_MATRIX);

		if (childCenter == mCoveflowCenter) {
			// Every child is cast to ImageView, so any other child type throws ClassCastException.
			applyTransformation((ImageView) child, t, 0);
		} else {
			// A child one full width left of center gets +maxRotationAngle (50). Half a width
			// gives 25, and the right side gives negative values.
			int rotation = (int)(((float) (mCoveflowCenter - childCenter) / childWidth) * maxRotationAngle);
			if (Math.abs(rotation) > maxRotationAngle) {
				rotation = (rotation < 0) ? -maxRotationAngle
						: maxRotationAngle;
			}
			applyTransformation((ImageView) child, t, rotation);
		}
		// Returning true makes Gallery apply t to the child.
		return true;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Center of the padded content area. It stays 0 until the first size change.
		mCoveflowCenter = (getWidth() - getPaddingLeft() - getPaddingRight()) / 2
				+ getPaddingLeft();
		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * Transform the view by the Angle passed
	 * 
	 * @param imageView
	 *            the ImageView we want to rotate
	 * @param t
	 *            transformation
	 * @param rotationAngle
	 *            the Angle by which to rotate the view
	 */
	private void applyTransformation(ImageView imageView, Transformation t,
			int rotationAngle) {
		// save and restore keep camera changes from piling up across children.
		mCamera.save();
		final Matrix imageMatrix = t.getMatrix();
		// Uses layout-param sizes, so children need exact pixel sizes. MATCH_PARENT or
		// WRAP_CONTENT would put the pivot in the wrong place.
		final int imageHeight = imageView.getLayoutParams().height;
		final int imageWidth = imageView.getLayoutParams().width;
		final int rotation = Math.abs(rotationAngle);

		mCamera.translate(0.0f, 0.0f, 100.0f);

		// As the angle of the view gets less, zoom in
		if (rotation < maxRotationAngle) {
			// At rotation 0 the Z offset totals 100 - 250 = -150 and alpha is 255. At rotation 40
			// it is 100 - 190 = -90 and alpha is 155.
			float zoomAmount = (float) (maxZoom + (rotation * 1.5));
			mCamera.translate(0.0f, 0.0f, zoomAmount);
			imageView.setAlpha((int) (255 - rotation * 2.5));
		}

		mCamera.rotateY(rotationAngle);
		mCamera.getMatrix(imageMatrix);
		// Moves the pivot to the image center, so the Y rotation turns around the middle of the
		// image.
		imageMatrix.preTranslate(-(imageWidth / 2), -(imageHeight / 2));
		imageMatrix.postTranslate((imageWidth / 2), (imageHeight / 2));
		mCamera.restore();
	}
}
