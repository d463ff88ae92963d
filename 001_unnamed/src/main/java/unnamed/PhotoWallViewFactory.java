/*
 * Supplies the child views a PhotoWallView switches between. Each child is a transparent ImageView
 * that fills its parent and crops the picture to cover it.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.iflytek.ui.control.PhotoWallView;

/**
 * 照片墙工厂
 */
public final class PhotoWallViewFactory implements ViewSwitcher.ViewFactory {

	/** 显示控件 */
	private PhotoWallView wallView;

	public PhotoWallViewFactory(PhotoWallView photoWallView) {
		wallView = photoWallView;
	}

	@Override
	public final View makeView() {
		// Uses the wall's own context, so every child gets the wall's theme and resources.
		ImageView imageView = new ImageView(wallView.getContext());
		// 设置布局参数
		imageView.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		// 设置显示的背景颜色、
		imageView.setBackgroundColor(Color.TRANSPARENT);
		// 设置缩放类型
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		return imageView;
	}

}
