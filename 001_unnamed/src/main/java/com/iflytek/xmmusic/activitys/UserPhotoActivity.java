/*
 * Shows a user's photos in a swipeable pager. start opens it with a serialized list of PhotoInfo
 * and the index to show first. onCreate reads those extras, sets the "n/total" title through
 * showPosition and posts message 1 to a PhotoLoadHandler after 500 ms, and onDestroy removes that
 * message if it is still pending. Each touch event first goes through the normal view dispatch and
 * is then passed to an ExitActivityHandler, whose listener is a PhotoModeToggleTask. The static
 * accessors expose the pager, lists, adapter and last position to code outside the class.
 */
package com.iflytek.xmmusic.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.iflytek.ui.base.BaseFragmentActivity;
import com.torbevo.kalaok.entitys.PhotoInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.BackInterceptor;
import unnamed.ExitActivityHandler;
import unnamed.PageViewAdapter;
import unnamed.PhotoItem;
import unnamed.PhotoLoadHandler;
import unnamed.PhotoModeToggleTask;
import unnamed.PhotoPageListener;

public class UserPhotoActivity extends BaseFragmentActivity implements View.OnClickListener {
	/** 当前位置 **/
	@SuppressWarnings("rawtypes")
	public int currentPosition = 0;
	/**
	 * Starts equal to currentPosition in onCreate; setLastPosition lets outside code change it.
	 */
	private int lastPosition = 0;
	/** 图片展示控件 */
	private ViewPager photoPager;

	/**
	 * Starts as an empty list in onCreate.
	 */
	private List<PhotoItem> photoList;

	/** 滑动事件监听 */
	private ViewPager.OnPageChangeListener pageListener = new PhotoPageListener(this);
	private ArrayList<PhotoInfo> photoInfos;
	private ExitActivityHandler touchHelper;
	private BackInterceptor photoViewListener;
	private PageViewAdapter photoAdapter;

	private Handler handler = new PhotoLoadHandler(this);

	public static int getLastPosition(UserPhotoActivity activity) {
		return activity.lastPosition;
	}

	/**
	 * Returns the stored position so the caller can use it inline.
	 */
	public static int setLastPosition(UserPhotoActivity activity, int position) {
		activity.lastPosition = position;
		return position;
	}

	public static PageViewAdapter setPhotoAdapter(UserPhotoActivity activity, PageViewAdapter adapter) {
		activity.photoAdapter = adapter;
		return adapter;
	}

	public static ArrayList<PhotoInfo> getPhotoInfos(UserPhotoActivity activity) {
		return activity.photoInfos;
	}

	public static List<PhotoItem> getPhotoList(UserPhotoActivity activity) {
		return activity.photoList;
	}

	public static PageViewAdapter getPhotoAdapter(UserPhotoActivity activity) {
		return activity.photoAdapter;
	}

	public static ViewPager getPhotoPager(UserPhotoActivity activity) {
		return activity.photoPager;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.user_image_show_page);
		Bundle bundle = this.getIntent().getExtras();
		if (null != bundle) {
			currentPosition = bundle.getInt("position");
			// The cast assumes start was given an ArrayList of PhotoInfo; without extras
			// photoInfos stays null, and showPosition reads its size.
			photoInfos = (ArrayList<PhotoInfo>) bundle.getSerializable("data");
		}

		findViewById(R.id.title_right_button).setVisibility(View.GONE);
		findViewById(R.id.title_left_button).setOnClickListener(this);

		photoPager = (ViewPager) findViewById(R.id.show_pager);
		photoList = new ArrayList<PhotoItem>();
		photoPager.setOnPageChangeListener(pageListener);
		/** 设置当前显示的图片 */
		showPosition(currentPosition);
		lastPosition = currentPosition;
		// The first load waits 500 ms as message 1; onDestroy removes that message so it cannot
		// arrive after teardown.
		handler.sendEmptyMessageDelayed(1, 500);
		touchHelper = new ExitActivityHandler(this);
		photoViewListener = new PhotoModeToggleTask(this);
		touchHelper.listener = photoViewListener;
	}

	@Override
	protected final String getPageName() {
		return "用户照片墙大图页面";
	}

	/**
	 * 显示位置
	 * 
	 * @param index
	 */
	public final void showPosition(int index) {
		// currentPosition + 1 is added as an int before the string is joined, so index 2 of 5
		// photos shows "3/5".
		currentPosition = index;
		TextView titleTextView = (TextView) findViewById(R.id.head_title);
		titleTextView.setText(currentPosition + 1 + "/" + photoInfos.size());
	}

	/**
	 * Hides the header's head_progress view.
	 */
	public final void hideDeleteButton() {
		findViewById(R.id.head_progress).setVisibility(View.GONE);
	}

	public static void start(Context context, Serializable data, int position) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", data);
		bundle.putInt("position", position);
		Intent intent = new Intent(context, UserPhotoActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.title_left_button) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		handler.removeMessages(1);
		super.onDestroy();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The super call always delivers the event to child views, but its return value is
		// dropped, and touchHelper's answer decides whether the event counts as consumed.
		super.dispatchTouchEvent(ev);
		return touchHelper.onTouch(ev);
	}

}
