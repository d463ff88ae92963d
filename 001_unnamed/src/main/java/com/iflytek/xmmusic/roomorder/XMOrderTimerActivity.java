/*
 * Shows a dialog with three wheels for the date, the start time and the number of hours, all taken
 * from a RoomTimeForOrder in the Intent, and returns the choice as a RoomOrderTime. Each wheel
 * list holds one entry per source entry in the same order, so a wheel index also indexes the
 * matching source list. orderTime starts at index 0 of each list, and onWheelChanged updates only
 * the field whose wheel moved. Confirm returns orderTime under "curDateTime" with RESULT_OK;
 * cancel closes without setting a result.
 */
package com.iflytek.xmmusic.roomorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.ktv.reserve.roomtimelist.RoomTimeForOrder;
import com.iflytek.xmmusic.xm.RoomOrderTime;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.WheelScrollListener;
import kankan.wheel.widget.WheelView;

import unnamed.DensityUtils;
import unnamed.ListWheelAdapter;
import unnamed.ScreenUtil;
import unnamed.TipUtil;

public class XMOrderTimerActivity extends BaseFragmentActivity implements
		WheelScrollListener, View.OnClickListener {
	private WheelView dateWheel;
	private WheelView timeWheel;
	private WheelView hourWheel;

	private ListWheelAdapter<String> dateAdapter;
	private ListWheelAdapter<String> timeAdapter;
	private ListWheelAdapter<String> hourAdapter;

	private RoomTimeForOrder timerEntity;

	private List<String> dates;
	private List<String> times;
	private List<String> hours;
	/**
	 * Holds the raw source values, not the display strings: dates keep their original format and
	 * hours lack the "小时" suffix.
	 */
	private RoomOrderTime orderTime;
	private TextView confirmView;
	private TextView cancelView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ordertimer_view);
		// setFinishOnTouchOutside exists only from API level 11.
		if (Build.VERSION.SDK_INT >= 11) {
			setFinishOnTouchOutside(true);
		}
		Intent i = getIntent();
		timerEntity = (RoomTimeForOrder) i
				.getSerializableExtra("orderTimerEntity");
		confirmView = (TextView) findViewById(R.id.tv_confirm);
		cancelView = (TextView) findViewById(R.id.tv_cancel);
		dateWheel = (WheelView) findViewById(R.id.wheelview_date);
		timeWheel = (WheelView) findViewById(R.id.wheelview_time);
		hourWheel = (WheelView) findViewById(R.id.wheelview_hour);

		dateWheel.setVisibleItems(5);
		timeWheel.setVisibleItems(5);
		hourWheel.setVisibleItems(5);
		timeWheel.setLabelLeft(false);
		hourWheel.setLabelLeft(true);

		dateWheel.setTextSize(DensityUtils.dip2px(this, 14));
		timeWheel.setTextSize(DensityUtils.dip2px(this, 14));
		hourWheel.setTextSize(DensityUtils.dip2px(this, 14));

		dateWheel.addWheelScrollListener(this);
		timeWheel.addWheelScrollListener(this);
		hourWheel.addWheelScrollListener(this);

		confirmView.setOnClickListener(this);
		cancelView.setOnClickListener(this);

		dates = new ArrayList<String>();
		times = new ArrayList<String>();
		hours = new ArrayList<String>();

		if (timerEntity.getDates() != null && timerEntity.getDates().size() > 0) {
			for (int j = 0; j < timerEntity.getDates().size(); j++) {
				// Dates are shown reformatted from "yyyy年MM月dd日" to "MM月dd日", while orderTime
				// still receives the original string.
				dates.add(TipUtil.convertDate(timerEntity.getDates().get(j),
						"yyyy年MM月dd日", "MM月dd日"));
			}
		}

		if (timerEntity.getTimes() != null && timerEntity.getTimes().size() > 0) {
			for (int j = 0; j < timerEntity.getTimes().size(); j++) {
				times.add(timerEntity.getTimes().get(j));
			}
		}

		if (timerEntity.getHours() != null && timerEntity.getHours().size() > 0) {
			for (int j = 0; j < timerEntity.getHours().size(); j++) {
				// The "小时" suffix is added for display only.
				hours.add(timerEntity.getHours().get(j) + "小时");
			}
		}
		dateAdapter = new ListWheelAdapter<String>(dates);
		timeAdapter = new ListWheelAdapter<String>(times);
		hourAdapter = new ListWheelAdapter<String>(hours);

		dateWheel.setAdapter(dateAdapter);
		timeWheel.setAdapter(timeAdapter);
		timeWheel.setLabel("点起");
		hourWheel.setAdapter(hourAdapter);
		hourWheel.setLabel("唱");

		dateWheel.setCurrentItem(0);
		timeWheel.setCurrentItem(0);
		hourWheel.setCurrentItem(0);
		// This needs at least one date, one time and one hour in the entity, since index 0 of each
		// source list is read here.
		orderTime = new RoomOrderTime();
		orderTime.setOrderTime(timerEntity.getDates().get(dateWheel.currentItem),
				timerEntity.getTimes().get(timeWheel.currentItem),
				timerEntity.getHours().get(hourWheel.currentItem));
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = ScreenUtil.getScreenWidth() - DensityUtils.dip2px(this, 10)
				* 2;
		getWindow().setAttributes(lp);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The listeners are removed so the wheels stop calling back into this finished activity.
		dateWheel.removeWheelScrollListener(this);
		timeWheel.removeWheelScrollListener(this);
		hourWheel.removeWheelScrollListener(this);
	}

	@Override
	protected final String getPageName() {
		return "包厢预定时间界面";
	}

	/**
	 * Uses request code 1001, so the caller's onActivityResult should check that code and read
	 * "curDateTime".
	 */
	public static void start(Activity act, RoomTimeForOrder timerEntity) {
		Intent i = new Intent(act, XMOrderTimerActivity.class);
		i.putExtra("orderTimerEntity", timerEntity);
		act.startActivityForResult(i, 1001);
	}

	@Override
	public final void onWheelChanged(WheelView wheel, int newIndex) {
		if (wheel == dateWheel) {
			// Each branch reads the moved wheel's currentItem and copies the raw source entry into
			// orderTime, leaving the other two fields as they were.
			orderTime.setDate(timerEntity.getDates().get(dateWheel.currentItem));
		} else if (wheel == timeWheel) {
			orderTime.setTime(timerEntity.getTimes().get(timeWheel.currentItem));
		} else if (wheel == hourWheel) {
			orderTime.setHours(timerEntity.getHours().get(hourWheel.currentItem));

		}
	}

	@Override
	public void onClick(View v) {
		if (v == confirmView) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("curDateTime", orderTime);
			intent.putExtras(bundle);
			setResult(RESULT_OK, intent);
			finish();
		} else if (v == cancelView) {
			finish();
		}

	}

}
