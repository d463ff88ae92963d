/*
 * This is the order form for one room package, launched with the package in the roomPackageInfoKey
 * extra. initViews wires the date and time grids, the remark limit and the purchase button,
 * pre-fills the logged-in user's phone, and then requests the package's day segments. The callback
 * calls showPackageInfo, which fills the date grid, selects the first day and lists its time
 * segments. Picking a date clears the chosen time, and picking a time only works for orderable
 * segments. Purchase validates the phone, day and time, then posts the order.
 */
package com.iflytek.xmmusic.roomorder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.iflytek.req.factory.bean.RoomPackageDaySegInfo;
import com.iflytek.req.factory.bean.RoomPackageInfo;
import com.iflytek.req.factory.bean.RoomPackageListInfo;
import com.iflytek.req.factory.bean.RoomPackageTimeSegInfo;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.iflytek.xmmusic.myorder.MyOrderActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.ListItemAdapter;
import unnamed.CreateRoomPackageRequest;
import unnamed.DateUtils;
import unnamed.DayItem;
import unnamed.FaceUtils;
import unnamed.KtvHelper;
import unnamed.MaxLengthWatcher;
import unnamed.OptionClickListener;
import unnamed.OrderLimitCallback;
import unnamed.OrderSubmitCallback;
import unnamed.PackageInfoCallback;
import unnamed.RoomPackageInfoRequest;
import unnamed.RoomPackageOrder;
import unnamed.RoomTimeSegmentItem;
import unnamed.RoomDateClickListener;
import unnamed.TimeSegmentViewHolder;
import unnamed.UserSession;

public class RoomPackageOrderActivity extends AbsTitleActivity implements View.OnClickListener {

	private EditText phoneInput, remarkInput;
	private GridView timeGrid, dateGrid;
	private TextView totalPriceView, timeEmptyHint;

	/**
	 * This is set when the day data loads and on each date tap. Its day string goes into the
	 * order.
	 */
	private RoomPackageDaySegInfo selectedDay;		//当前选中的日期
	/**
	 * This stays null until an orderable segment is tapped and is reset to null whenever the day
	 * changes, so purchase never sends a time chosen under another day.
	 */
	private RoomPackageTimeSegInfo selectedTime;	//当前选中的时间段
	private RoomPackageListInfo packageInfo;		//套餐基本信息
	private ListItemAdapter<DayItem> dateAdapter;		//日期列表
	private ListItemAdapter<RoomTimeSegmentItem> timeAdapter;	//时间列表

	public static void reloadPackageInfo(RoomPackageOrderActivity activity) {
		activity.loadPackageInfo();
	}

	/**
	 * 选中日期，清空已选时间段并显示该日期的时间段
	 */
	public static void selectDay(RoomPackageOrderActivity activity, AdapterView view, int position) {
		activity.selectedDay = activity.dateAdapter.getTypedItem(position).dayInfo;
		// Clearing the time here forces a new pick, because the old segment belongs to the
		// previous day.
		activity.selectedTime = null;
		// Every day flag is cleared before the tapped day is set, so one day is marked, and then
		// the grid redraws.
		for (int i = 0; i < activity.dateAdapter.getCount(); i++) {
			activity.dateAdapter.getTypedItem(i).dayInfo.setSelected(false);
		}
		activity.selectedDay.setSelected(true);
		activity.dateAdapter.notifyDataSetChanged();
		activity.showTimeSegments(activity.dateAdapter.getTypedItem(position).dayInfo.getSegmentList());
	}

	/**
	 * 显示套餐信息，默认选中第一个日期
	 */
	public static void showPackageInfo(RoomPackageOrderActivity activity, RoomPackageInfo info) {
		if (FaceUtils.isLoggedIn() && KtvHelper.hasLength(UserSession.currentUser.phone)) {
			activity.phoneInput.setText(UserSession.currentUser.phone);
		}
		activity.totalPriceView.setText(String.format(activity.getString(R.string.rmb_notifier_amount), KtvHelper.formatFloat(activity.packageInfo.getPrice())));
		activity.selectedDay = info.getSegmentInfo().get(0);
		activity.selectedDay.setSelected(true);
		ListItemAdapter<DayItem> dateAdapter = activity.dateAdapter;
		List<DayItem> items = new ArrayList<>();
		// There is one DayItem per day segment, in list order, so grid position i maps back to
		// segment i in selectDay.
		if (info.getSegmentInfo() != null && info.getSegmentInfo().size() > 0) {
			for (RoomPackageDaySegInfo daySegment : info.getSegmentInfo()) {
				items.add(new DayItem(daySegment));
			}
		}
		dateAdapter.setData(items);
		activity.showTimeSegments(info.getSegmentInfo().get(0).getSegmentList());
	}

	public static void openMyOrdersAndFinish(RoomPackageOrderActivity activity) {
		MyOrderActivity.startWithTab(activity, 1);
		activity.finish();
	}

	/**
	 * 选中时间段，仅可预定的时间段生效
	 */
	public static void selectTime(RoomPackageOrderActivity activity, AdapterView view, int position) {
		RoomPackageTimeSegInfo timeSegment = activity.timeAdapter.getTypedItem(position).timeSegment;
		// Taps on segments that cannot be ordered are ignored, and any earlier selection is kept.
		if (timeSegment.isCanOrder()) {
			activity.highlightTimeSegment(position);
			activity.selectedTime = timeSegment;
		}
	}

	@Override
	protected final void initViews(View contentView) {
		packageInfo = (RoomPackageListInfo) getIntent().getSerializableExtra("roomPackageInfoKey");

		totalPriceView = (TextView) contentView.findViewById(R.id.room_package_price);
		dateGrid = (GridView) contentView.findViewById(R.id.room_package_detail_date);
		timeGrid = (GridView) contentView.findViewById(R.id.room_order_time);
		phoneInput = (EditText) contentView.findViewById(R.id.room_package_phone);
		remarkInput = (EditText) contentView.findViewById(R.id.room_package_remark);
		//备注栏最大输入限制
		remarkInput.addTextChangedListener(new MaxLengthWatcher(100, remarkInput, new OrderLimitCallback(this)));
		timeEmptyHint = (TextView) contentView.findViewById(R.id.room_package_order_time_empty_hint);

		// Transparent selectors replace the default grid highlight. The view holders draw the
		// selection state instead.
		dateGrid.setSelector(new ColorDrawable(0));
		timeGrid.setSelector(new ColorDrawable(0));

		dateGrid.setOnItemClickListener(new RoomDateClickListener(this));		//日期点击事件
		timeGrid.setOnItemClickListener(new OptionClickListener(this));			//时间点击事件
		contentView.findViewById(R.id.room_package_purchase).setOnClickListener(this);
		totalPriceView.setText(String.format(getString(R.string.rmb_notifier_amount), KtvHelper.formatFloat(packageInfo.getPrice())));
		if (FaceUtils.isLoggedIn() && KtvHelper.hasLength(UserSession.currentUser.phone)) {
			phoneInput.setText(UserSession.currentUser.phone);
		}

		dateAdapter = new ListItemAdapter<>();
		timeAdapter = new ListItemAdapter<>();
		dateGrid.setAdapter(dateAdapter);
		timeGrid.setAdapter(timeAdapter);
		// The request is made last, after both adapters exist, because showPackageInfo and
		// showTimeSegments write into them.
		loadPackageInfo();
	}

	/**
	 * 显示选中日期下的可用时间段
	 * @param timeSegments 时间段列表
	 */
	private void showTimeSegments(List<RoomPackageTimeSegInfo> timeSegments) {
		if (timeSegments != null && timeSegments.size() > 0) {
			List<RoomTimeSegmentItem> items = new ArrayList<>();
			for (RoomPackageTimeSegInfo timeSegment : timeSegments) {
				items.add(new RoomTimeSegmentItem(timeSegment));
			}
			//填充
			timeAdapter.setData(items);
			timeEmptyHint.setVisibility(View.GONE);
			//无选中项，则传入位置小于0
			highlightTimeSegment(-1);
		} else {
			// With no segments the grid is emptied and the hint is shown. selectedTime stays null,
			// so purchase asks for a time.
			timeAdapter.clear();
			timeEmptyHint.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected final int getContentLayoutId() {
		return R.layout.frg_room_package_order;
	}

	@Override
	protected final String getTitleText() {
		return "订单确认";
	}

	@Override
	protected final String getPageName() {
		return null;
	}

	/**
	 * 加载套餐信息
	 */
	private void loadPackageInfo() {
		showProgressById(R.string.requesting_and_wait);
		AppUtils.resolveCall(new RoomPackageInfoRequest(packageInfo.getKtvCode(), packageInfo.getNo())).executeAsync(new PackageInfoCallback(this));
	}

	/**
	 * 启动包厢预定
	 */
	public static void start(Context cxt, RoomPackageListInfo packageInfo) {
		Intent intent = new Intent(cxt, RoomPackageOrderActivity.class);
		intent.putExtra("roomPackageInfoKey", packageInfo);
		cxt.startActivity(intent);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.room_package_purchase:
				if (FaceUtils.isLoggedIn()) {
					String phoneStr = phoneInput.getText().toString().trim();
					String remarkStr = remarkInput.getText().toString().trim();
					// The checks run in order and stop at the first failure: empty phone, phone
					// format, day, then time. Only when all pass is the order sent, with the
					// trimmed phone and remark.
					if (KtvHelper.isEmptyString(phoneStr)) {
						FaceUtils.showToast("请填写手机号码");
					} else if (!DateUtils.isValidPhone(phoneStr)) {
						FaceUtils.showToast("手机号码格式不正确");
					} else if (selectedDay == null) {
						FaceUtils.showToast("请选择到店日期");
					} else if (selectedTime == null) {
						FaceUtils.showToast("请选择时段");
					} else {
						// The order sends the day as its day string and the time as the segment's
						// name.
						RoomPackageOrder order = new RoomPackageOrder(packageInfo.getKtvCode(), packageInfo.getNo(), selectedDay.getDay(),
								selectedTime.getName(), phoneStr, remarkStr);
						showProgressById(R.string.requesting_and_wait);
						AppUtils.resolveCall(new CreateRoomPackageRequest(order)).executeAsync(new OrderSubmitCallback(this));
					}
				} else {
					KtvHelper.showLoginDialog(this);
				}
				break;
		}
	}

	/**
	 * 高亮指定时间段
	 * @param position position小于0，则无选中
	 */
	private void highlightTimeSegment(int position) {
		for (int i = timeGrid.getFirstVisiblePosition(); i <= timeGrid.getLastVisiblePosition(); i++) {
			View child = timeGrid.getChildAt(i - timeGrid.getFirstVisiblePosition());
			// Slots with no child view and positions at or beyond the adapter's count are skipped.
			if (child == null || i >= timeAdapter.getCount()) {
				continue;
			}
			// Each cell receives two flags: whether its segment can be ordered, and whether it is
			// the highlighted position.
			TimeSegmentViewHolder holder = (TimeSegmentViewHolder) child.getTag();
			RoomPackageTimeSegInfo timeSegment = timeAdapter.getTypedItem(i).timeSegment;
			if (i == position) {
				holder.updateState(timeSegment.isCanOrder(), true);
			} else {
				holder.updateState(timeSegment.isCanOrder(), false);
			}
		}
	}
}
