/*
 * Order-confirmation screen for a room booking. start chooses the normal or customized subclass by
 * package number and passes the order and a click-log builder in the Intent. initViews fills the
 * KTV, room, time and price views from the order. A tap on pay checks the phone number and runs
 * OrderPaymentFlow on a deep copy of the order. Subclasses override the protected hooks, and the
 * static bridges let callback classes reach those hooks and the price view.
 */
package com.iflytek.xmmusic.roomorder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.iflytek.clientlog.ClientLog;
import com.iflytek.req.factory.bean.GetRoomOrderPriceRes;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.iflytek.xmmusic.myorder.MyOrderActivity;
import com.torbevo.kalaok.R;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.math.BigDecimal;
import java.util.Calendar;

import unnamed.AppUtils;
import unnamed.DateUtils;
import unnamed.DeepCopyUtil;
import unnamed.FaceUtils;
import unnamed.KtvHelper;
import unnamed.OrderPayCallback;
import unnamed.OrderPaymentFlow;
import unnamed.PriceQueryCallback;
import unnamed.ResultCloseListener;
import unnamed.RoomOrderPriceRequest;
import unnamed.UserSession;

/**
 * 包房预定提交订单界面
 * 
 */
public class RoomOrderCommitActivity extends AbsTitleActivity
		implements View.OnClickListener {

	/**
	 * Read from the Intent in initViews; later uses work on deep copies, so this object keeps its
	 * original values.
	 */
	protected CreateRoomOrderParams orderParams;

	private TextView ktvNameView;// 提交订单ktv名
	protected TextView roomTypeView;// 房型
	private TextView dateTimeView;// 下单时间地点
	protected TextView packageNameView; // 包房套餐名
	protected TextView packageDescView; // 包房套餐类型名及描述
	private EditText phoneEdit;// 手机号
	protected TextView contactsView;// 联系人
	/**
	 * Clicks on it go to onExtraViewClicked, which does nothing here.
	 */
	protected View extraView;// 优惠券或选单项
	protected TextView timeView;// 时间
	private TextView totalPriceView;// 总价
	private TextView discountView;// 优惠的钱
	private Button payButton;// 支付按钮



	@Override
	protected final int getContentLayoutId() {
		return R.layout.accompanist_tips_state_normal_layout_fk;
	}

	@Override
	protected final String getTitleText() {
		return "提交订单";
	}

	@Override
	protected final String getPageName() {
		return "提交订单";
	}

	/**
	 * An empty package number opens the normal screen, and any other opens the customized one.
	 * Both start for a result with request code 1001.
	 */
	public static void start(Activity act, CreateRoomOrderParams createRoomOrderParams) {
		Intent intent;
		ClientLog.Build log = ClientLog.logWithBuilder("/ktvid_"+createRoomOrderParams.getKtvCode()+"/预定", 
				"click", "点击提交按钮", "bt_submitOrder", "req_clickSubmitOrder");
		if(KtvHelper.isEmptyString(createRoomOrderParams.getPackageNo())){
			 intent = new Intent(act, RoomOrderNormalCMTActivity.class);
		}else{
			 intent = new Intent(act, RoomOrderCustomizeCMTActivity.class);
		}
		// The builder made here goes along so the new screen can log its feedback against this
		// click.
		intent.putExtra("log",log);
		intent.putExtra("CreateRoomOrderParams", createRoomOrderParams);
		act.startActivityForResult(intent, 1001);
	}

	
	@Override
	protected void initViews(View root) {
		// Both extras must be present: the order is used at once, and a missing one would fail
		// here.
		orderParams = (CreateRoomOrderParams) getIntent().getSerializableExtra("CreateRoomOrderParams");
		ClientLog.Build log = getIntent().getParcelableExtra("log");
		ClientLog.logWithBeginTime("/ktvid_"+orderParams.getKtvCode()+"/预定", "feedback"
				, "进入提交订单界面", "page_submitOrder", "resp_clickSubmitOrder",log);
		ktvNameView = (TextView) root.findViewById(R.id.tv_order_product_ktv_name);
		roomTypeView = (TextView) root.findViewById(R.id.room_order_type);
		dateTimeView = (TextView) root.findViewById(R.id.room_order_time);
		packageNameView = (TextView) root.findViewById(R.id.room_order_package_name);
		packageDescView = (TextView) root.findViewById(R.id.room_order_package_desc);
		phoneEdit = (EditText) root.findViewById(R.id.tv_order_product_phone);
		contactsView = (TextView) root.findViewById(R.id.room_order_contacts);
		extraView = root.findViewById(R.id.room_order_extra_select);
		timeView = (TextView) root.findViewById(R.id.room_order_time_select);
		totalPriceView = (TextView) root.findViewById(R.id.order_total_price);
		discountView = (TextView) root.findViewById(R.id.order_discount_price);
		payButton = (Button) root.findViewById(R.id.btn_order_generate);

		extraView.setOnClickListener(this);
		payButton.setOnClickListener(this);

		ktvNameView.setText(orderParams.getKtvName());
		roomTypeView.setText(orderParams.getTypeName() + " (" + orderParams.getRoomDescription() + ")");
		
		//日期，点单时间，唱
		long millis = orderParams.getOrderFromTime();
		// Hour of day and minute of the start timestamp, joined with a colon.
		String orderTime = FaceUtils.formatTwoDigits(FaceUtils.getCalendarField(millis, Calendar.HOUR_OF_DAY), 2) 
				+ ":" + FaceUtils.formatTwoDigits(FaceUtils.getCalendarField(millis, Calendar.MINUTE), 2);
		// Calendar.MONTH counts from zero, hence the added 1, so August gives 7 and is shown as
		// 8月. The date is parsed twice, once for the month and once for the day.
		String day = FaceUtils.getCalendarField(FaceUtils.parseTimeMillis(orderParams.getDay(), "yyyy-MM-dd"), Calendar.MONTH)
				+ 1 + "月" + FaceUtils.getCalendarField(FaceUtils.parseTimeMillis(orderParams.getDay(), "yyyy-MM-dd"), Calendar.DAY_OF_MONTH)
				+ "日";
		// The result looks like 8月5日, the time, then 唱2小时 for a two-hour booking, with three
		// spaces between the parts.
		String dateText = day + "   " + orderTime +"   唱" + orderParams.getHours() + "小时";
		dateTimeView.setText(dateText);
		
		// Logged-in users get their phone number filled in, with the cursor placed at its end.
		if (FaceUtils.isLoggedIn()) {
			phoneEdit.setText(UserSession.currentUser.phone);
			phoneEdit.setSelection(UserSession.currentUser.phone.length());
		}
		updatePriceView(orderParams.getTotalFee() ,orderParams.getTotalFeeAfter());

	}
	/**
	 * 设置价格
	 * @param totalFee
	 * @param totalFeeAfter
	 */
	private void updatePriceView(float totalFee,float totalFeeAfter) {
		
		// The total shown is always the price after the discount.
		totalPriceView.setText(String.format(getString(R.string.order_total_price_value),
				KtvHelper.formatFloat(totalFeeAfter)));

		// Exact float comparison: any difference, even a tiny one, shows the discount line.
		if (totalFee != totalFeeAfter) {
			discountView.setVisibility(View.VISIBLE);			
			// Building BigDecimal from the float's string form avoids binary rounding. For 100.1
			// and 80.0, plain float subtraction gives 20.099998, while this gives 20.1.
			BigDecimal originalAmount = new BigDecimal(Float.toString(totalFee));
			BigDecimal discountedAmount = new BigDecimal(Float.toString(totalFeeAfter));
			//优惠额
			float preferentialPrice = originalAmount.subtract(discountedAmount).floatValue();
			discountView.setText(String.format(getString(R.string.order_discount_value) , KtvHelper.formatFloat(preferentialPrice)));
		} else{
			discountView.setVisibility(View.GONE);			
		}
	}

	/**
	 * Each call returns an independent copy, so setting the phone number or sending a request
	 * leaves orderParams untouched.
	 */
	protected CreateRoomOrderParams createOrderParams() {
		DeepCopyUtil<CreateRoomOrderParams> detailUtil = new DeepCopyUtil<CreateRoomOrderParams>();
		CreateRoomOrderParams orderParams = (CreateRoomOrderParams) detailUtil.deepCopy(this.orderParams);
		return orderParams;
	}

	public final void showTipDialog(BaseResultJson result) {
		// The listener closes this screen when the dialog is dismissed.
		ResultCloseListener listener = new ResultCloseListener( RoomOrderCommitActivity.this);//自定义的监听，关闭页面
		KtvHelper.showDialogWithTitle(RoomOrderCommitActivity.this, result.clientForTip, listener);
	}

	/**
	 * 支付成功回调
	 * @param result
	 */
	protected void onSubmitSuccess(BaseResultJson result) {};
	/**
	 * 价格请求返回回调
	 */
	protected void onPriceLoaded(GetRoomOrderPriceRes data, BaseResultJson result) {};
	
	
	/**
	 * Requests the price again with a fresh copy of the order. PriceQueryCallback handles the
	 * reply, so the progress indicator shown here is not hidden in this method.
	 */
	public final void onLoginFailed() {
		// 尝试更新价格
		showProgressById(R.string.loading_loading);
		AppUtils.resolveCall(new RoomOrderPriceRequest(createOrderParams())).executeAsync(new PriceQueryCallback(this));
	}

	protected void onExtraViewClicked() {
	}

	/**
	 * 打开我的订单的包房页
	 */
	public static void openMyOrder(RoomOrderCommitActivity activity) {
		// Tab index 1 of the order list.
		MyOrderActivity.startWithTab(activity,1);
		
	}

	/**
	 * Static bridge to the private price display, for use by callback classes.
	 */
	public static void showPrices(RoomOrderCommitActivity activity,
			float totalFee, float totalFeeAfter) {
		activity.updatePriceView(totalFee,totalFeeAfter);
	}

	/**
	 * Give callback classes access to the protected hooks.
	 */
	public static void onSubmitSuccess(RoomOrderCommitActivity activity, BaseResultJson result) {
		activity.onSubmitSuccess(result);
	}

	public static void onPriceLoaded(RoomOrderCommitActivity activity,
			GetRoomOrderPriceRes data, BaseResultJson result) {
		activity.onPriceLoaded(data, result);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_order_generate : // 点击支付按钮
			// Works on a copy, so a failed or repeated payment starts again from the unchanged
			// order.
			CreateRoomOrderParams orderParams = createOrderParams();
			ClientLog.Build log = ClientLog.logWithBuilder("/ktvid_"+orderParams.getKtvCode()+"/预定/提交订单", 
					"click", "点击支付按钮", "bt_pay", "req_clickPay");
			
			// 对手机号进行验证
			String userPhone = phoneEdit.getText().toString().trim();
			// An empty number and a badly formatted one each stop here with a toast, and no
			// payment starts.
			if (KtvHelper.isEmptyString(userPhone)) {
				FaceUtils.showToast("请填写手机号码");
				return;
			} else if (!DateUtils.isValidPhone(userPhone)) {
				FaceUtils.showToast("手机号码格式不正确");
				return;
			}
			orderParams.setUserPhone(userPhone);  // 存储手机号
			// The callback gets the same copy and the click-log builder, so it can log against
			// this click.
			new OrderPaymentFlow(this, orderParams,new OrderPayCallback(this ,orderParams,log)).startPayment();
			break;
		case R.id.room_order_extra_select:
			onExtraViewClicked();
			break;
		default:
			break;
		}		
	}
}
