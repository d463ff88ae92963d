/*
 * An ImageSwitcher whose child views come from a PhotoWallViewFactory. It keeps a bitmap list, a
 * table of animation ids, in and out animations and a position index. Code outside the class reads
 * and changes this state through static accessors that take the view as their first argument.
 */
package com.iflytek.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.ImageSwitcher;

import java.util.LinkedList;

import unnamed.PhotoWallHandler;
import unnamed.PhotoWallViewFactory;

public class PhotoWallView extends ImageSwitcher {
	
	private LinkedList<Bitmap> bitmaps;
	private int[][] anims;
	private int index = 0;
	private Context context;
	private Animation inAnim;
	private Animation outAnim;
	private PhotoWallHandler handler = new PhotoWallHandler(this);

	public static void setInAnim(PhotoWallView view, Animation anim) {
		view.inAnim = anim;
	}

	public static Animation getInAnim(PhotoWallView view) {
		return view.inAnim;
	}

	public static void setOutAnim(PhotoWallView view, Animation anim) {
		view.outAnim = anim;
	}

	public static Animation getOutAnim(PhotoWallView view) {
		return view.outAnim;
	}

	public static int[][] getAnims(PhotoWallView view) {
		return view.anims;
	}

	public static int getIndex(PhotoWallView view) {
		return view.index;
	}

	/**
	 * Post-increment returns the current index and then advances it, so an index of 2 returns 2
	 * and leaves 3.
	 */
	public static int nextIndex(PhotoWallView view) {
		return view.index++;
	}

	public static void resetIndex(PhotoWallView view, int index) {
		view.index = index;
	}
	
	public PhotoWallView(Context context) {
		super(context);
		setupView(context);
	}

	public PhotoWallView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupView(context);
	}
	
	/**
	 * Runs from both constructors. The factory is set here so the switcher can build its child
	 * views from it.
	 */
	private void setupView(Context context) {
		this.context = context;
		this.setFactory(new PhotoWallViewFactory(this));
		bitmaps = new LinkedList<Bitmap>();
	}
	
	public void setAnims(int[][] anims) {
		this.anims = anims;		
	}
}
