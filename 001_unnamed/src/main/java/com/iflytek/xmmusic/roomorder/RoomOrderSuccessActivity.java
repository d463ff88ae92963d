/*
 * Confirms a booked room. onCreate reads the CreateRoomOrderResPackage that start puts in the
 * extras and fills the order number, room and time texts from it. The cancel button sends a
 * CancelOrderRequest for that order number, with OrderCancelCallback handling the reply. The songs
 * button opens XMPreSetSongActivity.
 */
package com.iflytek.xmmusic.roomorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.iflytek.xmmusic.room.XMPreSetSongActivity;

import java.util.Calendar;
import java.util.Date;

import unnamed.CancelOrderRequest;
import unnamed.CommonUtil;
import unnamed.OrderCancelCallback;
import unnamed.TipUtil;

public class RoomOrderSuccessActivity extends AbsTitleActivity implements
		View.OnClickListener {
	private CreateRoomOrderResPackage createResult;
	private TextView orderNoText;
	private TextView roomInfoText;
	private TextView timeText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent i = getIntent();
		Bundle b = i.getExtras();
		if (b != null) {
			createResult = (CreateRoomOrderResPackage) b
					.getSerializable("roomOrderResPackage");
		}
		// orderNoText and the other views are assigned in initViews, so they must be bound by the
		// time super.onCreate returns.
		orderNoText.setText(String.format(getString(R.string.room_order_no),
				createResult.getCreateRoomOrderRes().getOrderNo()));
		// The room text joins name and number with no separator, then adds the type name in
		// brackets. For example, "A" and "01" with type "Large" give "A01(Large)".
		String roomInfo = createResult.getRoomListItemData()
				.getRoomListForOrderEntity().getRoomName()
				+ createResult.getRoomListItemData().getRoomListForOrderEntity()
						.getRoomNo()
				+ "("
				+ createResult.getRoomListItemData().getRoomTypeData()
						.getTypeName() + ")";
		roomInfoText.setText(String.format(
				getString(R.string.room_order_info), roomInfo));

		// fromTime and toTime are treated as epoch milliseconds, both by new Date here and by the
		// hour arithmetic below.
		String date = TipUtil.formatDate(
				new Date(createResult.getRoomListItemData().getFromTime()),
				"MM-dd");
		int hour = TipUtil.getTimeField(createResult.getRoomListItemData()
				.getFromTime(), Calendar.HOUR_OF_DAY);
		int minite = TipUtil.getTimeField(createResult.getRoomListItemData()
				.getFromTime(), Calendar.MINUTE);
		long fromtime = createResult.getRoomListItemData().getFromTime();
		long totime = createResult.getRoomListItemData().getToTime();
		// The span is cut to whole hours: 3.5 hours is 12,600,000 ms, and divided by 3,600,000
		// that gives 3.
		int time = (int) ((totime - fromtime) / (1000 * 60 * 60));

		// The hour is not zero-padded but the minute is, so a start at 9 hours 5 minutes shows as
		// "9:05".
		String timeInfo = date + "  " + hour + ":"
				+ String.format("%02d", minite) + "起" + " 唱" + time + "小时";
		timeText.setText(String.format(getString(R.string.room_order_time),
				timeInfo));
	}

	public static void start(Context context, CreateRoomOrderResPackage result) {
		Intent intent = new Intent(context, RoomOrderSuccessActivity.class);
		Bundle b = new Bundle();
		b.putSerializable("roomOrderResPackage", result);
		intent.putExtras(b);
		context.startActivity(intent);
	}

	@Override
	protected final void initViews(View baseContent) {
		orderNoText = (TextView) baseContent
				.findViewById(R.id.tv_order_room_no);
		roomInfoText = (TextView) baseContent
				.findViewById(R.id.tv_order_room_info);
		timeText = (TextView) baseContent.findViewById(R.id.tv_order_room_time);
		baseContent.findViewById(R.id.btn_cancel_order).setOnClickListener(
				this);
		baseContent.findViewById(R.id.btn_order_songs).setOnClickListener(this);
	}

	@Override
	protected final int getContentLayoutId() {
		return R.layout.activity_order_room_success;
	}

	@Override
	protected final String getTitleText() {
		return getString(R.string.cancel_order);
	}

	@Override
	protected final String getPageName() {
		return "包厢预订成功";
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancel_order:
			// The order number comes from the package read in onCreate, so cancelling acts on the
			// order shown on this page.
			showProgressById(R.string.progress_loading);
			CommonUtil.request(
					new CancelOrderRequest(createResult
							.getCreateRoomOrderRes().getOrderNo())).executeAsync(
					new OrderCancelCallback(this));
			break;
		case R.id.btn_order_songs:
			XMPreSetSongActivity.start((Context) this);
			break;
		default:
			break;
		}

	}
}
