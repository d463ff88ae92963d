/*
 * Plays a fly-in animation for one uploaded item, which is either a picture from a path or a line
 * of text on a colored background. When the path extra is null or empty the screen uses text mode:
 * it shows layoutText, fills the titles and background color, attaches a VerticalFlyAnimator, and
 * posts UploadPicStartTask after 200 ms. Otherwise it shows the left or right flag layout,
 * attaches a DiagonalFlyAnimator, and loads the picture into the matching top image through
 * ImageLoaderHelper with an UploadImageLoadingListener. Each path shares one AnimationController
 * whose callback is a HideAndFinishListener, and getImagePicker exposes that controller to other
 * classes. onDestroy removes the files in Const.picShowDir.
 */
package com.iflytek.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.xmmusic.ktv.PercentImageView;
import com.torbevo.kalaok.utils.Const;

import java.io.File;

import unnamed.AnimationController;
import unnamed.DiagonalFlyAnimator;
import unnamed.HideAndFinishListener;
import unnamed.ImageLoaderHelper;
import unnamed.ImageProgressListener;
import unnamed.KtvHelper;
import unnamed.UiThreadHelper;
import unnamed.UploadImageLoadingListener;
import unnamed.UploadPicStartTask;
import unnamed.VerticalFlyAnimator;

public class UploadPicActivity extends BaseFragmentActivity implements View.OnClickListener {

	private ImageView ivTopLeft;

	private ImageView ivTopRight;

	private View layoutLeft;

	private View layoutRight;

	private View layoutText;

	private ImageView ivBackground;

	private TextView textView;

	private TextView titleView;

	private String picturePath;

	private String text;

	private int textFgColor;

	private int textBgColor;

	/**
	 * Set once in onCreate: true for picture mode and false for text mode; it picks the animator
	 * branch below.
	 */
	private boolean hasPicture;

	private PercentImageView percentImage;

	/**
	 * A value of 1 selects the right-hand layout and image, and any other value the left.
	 */
	private int uploadPicType = 0;

	private AnimationController imagePicker;

	public static AnimationController getImagePicker(UploadPicActivity activity) {
		return activity.imagePicker;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upload_pic);
		ivTopLeft = (ImageView) findViewById(R.id.upload_single_flag_left);
		ivTopRight = (ImageView) findViewById(R.id.upload_single_flag_right);
		layoutLeft = findViewById(R.id.single_flag_layout_left);
		layoutRight = findViewById(R.id.single_flag_layout_right);
		layoutText = findViewById(R.id.show_text_info_layout);
		percentImage = (PercentImageView) findViewById(R.id.upload_single_flag_middle);
		titleView = (TextView) findViewById(R.id.text);
		textView = (TextView) findViewById(R.id.show_text);
		ivBackground = (ImageView) findViewById(R.id.show_background);

		text = getIntent().getStringExtra("textName");
		// Defaults are white text on black when startWithText was not used, for example when a
		// path launch carries no colors.
		textFgColor = getIntent().getIntExtra("textFgColor", Color.WHITE);
		textBgColor = getIntent().getIntExtra("textBgColor", Color.BLACK);
		picturePath = getIntent().getStringExtra("com.iflytek.uploadpic.activitys.UploadPicActivity.path");
		uploadPicType = getIntent().getIntExtra("uploadPicType", 0);
		// startWithText never puts the path extra, so a text launch always lands here;
		// startWithPath gives no "textName", so a path launch that arrives with a null or empty
		// path shows a null text.
		if (KtvHelper.isNullOrEmpty(picturePath)) {
			hasPicture = false;

			layoutRight.setVisibility(View.GONE);
			layoutLeft.setVisibility(View.GONE);
			layoutText.setVisibility(View.VISIBLE);
			titleView.setText(text);
			textView.setText(text);
			titleView.setTextColor(textFgColor);

			Drawable bDrawable = new ColorDrawable(textBgColor);
			ivBackground.setImageDrawable(bDrawable);
		} else {
			layoutText.setVisibility(View.GONE);
			// Example: startWithPath(ctx, p, 1) shows the right layout; a type of 0 or 2 shows the
			// left one.
			if (uploadPicType == 1) {
				layoutLeft.setVisibility(View.GONE);
				layoutRight.setVisibility(View.VISIBLE);
			} else {
				layoutRight.setVisibility(View.GONE);
				layoutLeft.setVisibility(View.VISIBLE);
			}
			hasPicture = true;
		}
		imagePicker = new AnimationController();
		imagePicker.callback = new HideAndFinishListener(this);
		// Takes the same right/left choice as above, so the animation starts from the layout that
		// was made visible and the image goes into the ImageView inside it.
		if (hasPicture) {
			View from;
			ImageView to;
			if (uploadPicType == 1) {
				from = layoutRight;
				to = ivTopRight;
			} else {
				from = layoutLeft;
				to = ivTopLeft;
			}
			// Attached before the image load starts, so the controller already holds its animator
			// when the loading listener is called.
			imagePicker.attach(new DiagonalFlyAnimator(from, percentImage));

			ImageLoaderHelper imageLoader = ImageLoaderHelper.getInstance();
			String url = picturePath;
			UploadImageLoadingListener listener = new UploadImageLoadingListener(this);
			// Drops the cached copy and cancels any pending display on the target before an
			// uncached load, so a new file at the same path is read again and not shown from
			// cache.
			imageLoader.removeCachedImage(url);
			imageLoader.imageLoader.cancelDisplayTask(to);
			imageLoader.imageLoader.displayImage(url, to, imageLoader.buildUncachedOptions(R.drawable.default_ktv), listener,
					new ImageProgressListener(imageLoader));
		} else {
			imagePicker.attach(new VerticalFlyAnimator(layoutText, percentImage));
			// Text mode has no load callback to start the animation, so a task posted 200 ms later
			// does that instead, after the views have been laid out.
			UiThreadHelper.postDelayed(200L, new UploadPicStartTask(this));
		}
	}

	/**
	 * Puts no "textName" or colors, so a path launch uses the defaults above for those fields.
	 */
	public static void startWithPath(Context context, String path, int uploadPicType) {
		Intent intent = new Intent();
		intent.setClass(context, UploadPicActivity.class);
		intent.putExtra("com.iflytek.uploadpic.activitys.UploadPicActivity.path", path);
		intent.putExtra("uploadPicType", uploadPicType);
		context.startActivity(intent);
	}

	public static void startWithText(Context context, String text, int textFgColor, int textBgColor) {
		Intent intent = new Intent();
		intent.setClass(context, UploadPicActivity.class);
		intent.putExtra("textName", text);
		intent.putExtra("textFgColor", textFgColor);
		intent.putExtra("textBgColor", textBgColor);
		context.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_btn_return:
			finish();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the picture folder when the screen is destroyed; only entries directly inside it
		// are deleted, one File.delete call each.
		File dir = new File(Const.picShowDir);
		if (dir.exists() && dir.isDirectory()) {
			File[] files = dir.listFiles();
			for (File f : files) {
				f.delete();
			}
		}

	}

	@Override
	protected final String getPageName() {
		return "公共动画界面";
	}
}
