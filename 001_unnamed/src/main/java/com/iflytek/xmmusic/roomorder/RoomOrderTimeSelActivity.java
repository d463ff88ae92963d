/*
 * This dialog-styled screen picks a booking length within one day segment, received as the
 * roomOrderDaySegKey extra. onCreate fills the hour grid from the segment's hours with the first
 * one selected. It also shows the earliest orderable time as hour and minute, embeds a coupon
 * picker panel and starts a price query. Callbacks then use the static helpers to store coupons,
 * show prices, record grid positions and selected coupons, or post a room-change event and close.
 * The night button starts a payment flow once a length is selected.
 */
package com.iflytek.xmmusic.roomorder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.iflytek.coin.ui.AbsAutoDismissDlgActivity;
import com.iflytek.req.factory.bean.CouponBean;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.myorder.MyOrderActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import unnamed.AppUtils;
import unnamed.ListItemAdapter;
import unnamed.CouponPickerDialog;
import unnamed.RoomOrderCouponSelectListener;
import unnamed.FaceUtils;
import unnamed.HourSegItem;
import unnamed.HourSegViewHolder;
import unnamed.KtvHelper;
import unnamed.OrderPaymentFlow;
import unnamed.TimeSelPriceQueryCallback;
import unnamed.RoomOrderPriceRequest;
import unnamed.RoomTimeItemClickListener;
import unnamed.TimeSelCallback;

//选择预定时长
public class RoomOrderTimeSelActivity extends AbsAutoDismissDlgActivity implements View.OnClickListener {

	private GridView timeGrid;
	private TextView originalPriceView, totalPriceView, timeRangeView;
	private RoomOrderDaySegInfo daySegInfo;
	private FrameLayout couponContainer;
	private CouponPickerDialog couponPanel;
	private ListItemAdapter<HourSegItem> timeAdapter;
	/**
	 * collectSelectedCoupons refills this from the beans flagged as selected, and
	 * clearCouponsAndReload empties it before reloading. It is created in onCreate, so those
	 * helpers must not run earlier.
	 */
	private HashSet<CouponBean> selectedCoupons;			//被选中的优惠券
	/**
	 * -1 means nothing is selected. cancelTimer sets currentPos to 0 when hours exist, and onClick
	 * refuses to pay while it is still -1.
	 */
	private int currentPos = -1, clickPos = -1;
	private List<CouponBean> coupons;//用于保存数据

	public static List setCoupons(RoomOrderTimeSelActivity activity, List coupons) {
		activity.coupons = coupons;
		return coupons;
	}

	public static void requestCouponList(RoomOrderTimeSelActivity activity) {
		activity.loadCouponList();
	}

	public static void showPrice(RoomOrderTimeSelActivity activity, float originPrice, float price) {
		activity.setPriceText(originPrice, price);
	}

	/**
	 * Only on-screen cells are updated, and adapter position i maps to child index i minus the
	 * first visible position. For example, with positions 3 to 8 visible, position 5 is child 2.
	 */
	public static void selectTimePosition(RoomOrderTimeSelActivity activity, int position) {
		//选中效果
		activity.currentPos = position;
		for (int i = activity.timeGrid.getFirstVisiblePosition(); i <= activity.timeGrid.getLastVisiblePosition(); i++) {
			HourSegViewHolder holder = (HourSegViewHolder) activity.timeGrid.getChildAt(i - activity.timeGrid.getFirstVisiblePosition()).getTag();
			if (i == position) {
				holder.setSelectedState(true);
			} else {
				holder.setSelectedState(false);
			}
		}
	}

	public static int setClickPos(RoomOrderTimeSelActivity activity, int clickPos) {
		activity.clickPos = clickPos;
		return clickPos;
	}

	public static HashSet getSelectedCoupons(RoomOrderTimeSelActivity activity) {
		return activity.selectedCoupons;
	}

	//有优惠券时才显示优惠券区域
	public static void updateCouponContainer(RoomOrderTimeSelActivity activity, List list) {
		// A null or empty list hides the whole coupon area.
		if (list != null && list.size() != 0) {
			activity.couponContainer.setVisibility(View.VISIBLE);
		} else {
			activity.couponContainer.setVisibility(View.GONE);
		}
	}

	public static CouponPickerDialog getCouponPanel(RoomOrderTimeSelActivity activity) {
		return activity.couponPanel;
	}

	public static void collectSelectedCoupons(RoomOrderTimeSelActivity activity, List list) {
		activity.selectedCoupons.clear();
		// A null list leaves the set empty, because it was cleared above.
		if (list != null && list.size() >= 0) {
			for (CouponBean bean : (List<CouponBean>) list) {
				if (bean.isSelected()) {
					activity.selectedCoupons.add(bean);
				}
			}
		}
	}

	public static void clearCouponsAndReload(RoomOrderTimeSelActivity activity) {
		activity.selectedCoupons.clear();
		activity.loadCouponList();
	}

	public static void notifyRoomChangedAndFinish(RoomOrderTimeSelActivity activity) {
		KtvApplication.getInstance().eventBus.post(new RoomChangeMsg());
		activity.finish();
	}

	public static List getCoupons(RoomOrderTimeSelActivity activity) {
		return activity.coupons;
	}

	public static int getCurrentPos(RoomOrderTimeSelActivity activity) {
		return activity.currentPos;
	}

	public static int getClickPos(RoomOrderTimeSelActivity activity) {
		return activity.clickPos;
	}

	public static void showMyOrders(RoomOrderTimeSelActivity activity) {
		MyOrderActivity.startWithTab(activity, 1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setGravity(Gravity.CENTER);
		// This extra is required: later lines read its segment info without a null check, so
		// launch this screen through start.
		daySegInfo = (RoomOrderDaySegInfo) getIntent().getSerializableExtra("roomOrderDaySegKey");
		timeRangeView = (TextView) findViewById(R.id.room_order_time_range);
		couponContainer = (FrameLayout)findViewById(R.id.room_order_time_coupon_container);
		originalPriceView = (TextView) findViewById(R.id.room_order_package_list_price_original);
		// The strike-through marks the pre-discount price, which setPriceText shows only when it
		// differs from the final price.
		originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		totalPriceView = (TextView)findViewById(R.id.money);
		timeGrid = (GridView) findViewById(R.id.room_order_time);
		timeGrid.setSelector(new ColorDrawable(getResources().getColor(R.color.transparent)));
		timeGrid.setOnItemClickListener(new RoomTimeItemClickListener(this));
		timeAdapter = new ListItemAdapter<>();
		timeGrid.setAdapter(timeAdapter);
		couponPanel = new CouponPickerDialog(this,new RoomOrderCouponSelectListener(this));
		View couponView = couponPanel.inflate2(getLayoutInflater());
		couponContainer.addView(couponView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		findViewById(R.id.room_order_time_night).setOnClickListener(this);
		setPriceText(0f, 0f);
		// The label is built from the hour-of-day and minute fields of the segment's earliest
		// orderable time, each passed to formatTwoDigits with width 2 and joined by a colon.
		timeRangeView.setText(FaceUtils.formatTwoDigits(FaceUtils.getCalendarField(daySegInfo.getSegmentInfo().getCanOrderFromTime(),
				Calendar.HOUR_OF_DAY), 2)
				+ ":"
				+ FaceUtils.formatTwoDigits(FaceUtils.getCalendarField(daySegInfo.getSegmentInfo().getCanOrderFromTime(), Calendar.MINUTE), 2));
		// The set is created before loadCouponList starts the request whose callbacks use it.
		selectedCoupons = new HashSet<>();
		cancelTimer();
		loadCouponList();
	}

	@Override
	protected final boolean isCountdownEnabled() {
		return false;
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.frg_room_order_time_sel;
	}

	@Override
	protected final float getWidthRatio() {
		return 0.92f;
	}

	public static void start(Context cxt, RoomOrderDaySegInfo daySegInfo) {
		Intent intent = new Intent(cxt, RoomOrderTimeSelActivity.class);
		intent.putExtra("roomOrderDaySegKey", daySegInfo);
		cxt.startActivity(intent);
	}

	/**
	 * 根据返回时间，设置时长，选中 时间列为该时间段 的第一个时长
	 */
	private void cancelTimer() {
		// The grid is filled and currentPos set to 0 only when the segment has hours. Otherwise
		// the adapter stays empty and currentPos stays -1, which onClick treats as no length
		// chosen.
		List<HourSegItem> timeDatas = new ArrayList<>();
		if (hasHours()) {
			for (int i = 0; i < daySegInfo.getSegmentInfo().getHours().size(); i++) {
				HourSegInfo seg = new HourSegInfo(daySegInfo.getSegmentInfo().getHours().get(i), false);
				// The first hour starts out selected to match currentPos being set to 0 below.
				if (i == 0) seg.setSelected(true);
				timeDatas.add(new HourSegItem(seg));
			}
			timeAdapter.setData(timeDatas);
			currentPos = 0;
		}
	}

	private boolean hasHours() {
		return daySegInfo.getSegmentInfo().getHours() != null && daySegInfo.getSegmentInfo().getHours().size() > 0;
	}

	@Override
	protected final String getPageName() {
		return "包厢预定选择时长";
	}

	/**
	 * 加载该房间的优惠卷
	 */
	private void loadCouponList() {
		// With no hours there is nothing to price, so only a toast is shown and no progress dialog
		// opens.
		if (!hasHours()) {
			FaceUtils.showToast("没有时长，请选择其他时段");
		} else {
			showProgressById(R.string.requesting_and_wait);
			AppUtils.resolveCall(new RoomOrderPriceRequest(newOrderParams())).executeAsync(new TimeSelPriceQueryCallback(this));
		}
	}

	private void setPriceText(float originPrice, float price) {
		// Equal prices mean there is no discount, so the original price is hidden. For example,
		// 100 and 80 show both prices, while 100 and 100 show only the total.
		if (price == originPrice) {
			originalPriceView.setVisibility(View.GONE);
		} else {
			originalPriceView.setVisibility(View.VISIBLE);
			originalPriceView.setText(String.format(getString(R.string.rmb_notifier), KtvHelper.formatFloat(originPrice)));
		}
		totalPriceView.setText(String.format(getString(R.string.rmb_notifier_amount), KtvHelper.formatFloat(price)));
	}

	private static CreateRoomOrderParams newOrderParams() {
		return new CreateRoomOrderParams();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.room_order_time_night:
				// Any of these conditions means there is no length to pay for: currentPos is still
				// -1, or the grid is empty.
				if (currentPos == -1 || timeAdapter == null || timeAdapter.getCount() == 0) {
					FaceUtils.showToast("没有时长，请选择其他时段");
				} else {
					new OrderPaymentFlow(this, newOrderParams(), new TimeSelCallback(this)).startPayment();
				}
				break;
			default:
				break;
		}
	}
}
