/*
 * Shows a dialog-style wheel for picking one room from a JSON list passed in the Intent, and
 * returns the pick to the caller. onCreate parses the list, builds one padded label per room in
 * list order, and preselects the first room. onWheelChanged keeps selectedRoom in step with the
 * wheel. onClick hands selectedRoom back under "roomForShopping".
 */
package com.iflytek.xmmusic.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.view.WindowManager;

import com.iflytek.req.factory.bean.RoomListForShopping;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.utils.json.FastJson;
import com.iflytek.xmmusic.R;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.WheelScrollListener;
import kankan.wheel.widget.WheelView;

import unnamed.CommonUtil;
import unnamed.DensityUtils;
import unnamed.ListWheelAdapter;
import unnamed.ScreenUtil;

public class SelectKtvRoomActivity extends BaseFragmentActivity implements
		WheelScrollListener, View.OnClickListener {
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	private WheelView wheelView;
	private List<String> roomLabels;
	private ListWheelAdapter<String> wheelAdapter;

	private String ktvRoomListJson;
	private List<RoomListForShopping> roomList;
	private RoomListForShopping selectedRoom;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_ktvroom);

        // The wheel must be found and sized before any labels are built, because padText measures
        // text with wheelView.textPaint.
        wheelView = (WheelView) findViewById(R.id.wv_select_room);
		wheelView.setTextSize(DensityUtils.dip2px(this, 14));
		wheelView.setVisibleItems(5);
		wheelView.addWheelScrollListener(this);

		findViewById(R.id.tv_cancel).setOnClickListener(this);
		findViewById(R.id.tv_confirm).setOnClickListener(this);
        
		// setFinishOnTouchOutside exists only from API level 11, so older devices skip the call.
		if(Build.VERSION.SDK_INT >= 11){
			setFinishOnTouchOutside(true);
		}
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// The dialog is the screen width less 10dp on each side; padText starts from this same
		// width.
		lp.width = ScreenUtil.getScreenWidth() - DensityUtils.dip2px(this, 10) * 2;
		getWindow().setAttributes(lp);
		
		ktvRoomListJson = getIntent().getStringExtra("ktvRoomList");
		roomLabels = new ArrayList<String>();

		// Labels are added one per parsed room in list order, so a wheel index is also an index
		// into roomList. If parsing yields null, the wheel is empty and selectedRoom stays null.
		roomList = FastJson.parseArray(ktvRoomListJson, RoomListForShopping.class);
		if (roomList != null) {
			for (RoomListForShopping l : roomList) {
				String label = padText(l.getName())+padText(l.getCategoryName());
				roomLabels.add(label);
			}
		}
		wheelAdapter = new ListWheelAdapter<String>(roomLabels);

		wheelView.setAdapter(wheelAdapter);
		wheelView.setCurrentItem(0);

		if (roomList != null && !roomList.isEmpty()) {
			selectedRoom = roomList.get(0);
		}
	}

	/**
	 * The request code sent is 1001, matching the code and the "roomForShopping" key that
	 * ShopConfirmListFrg.onActivityResult checks.
	 */
	public static void start(Activity act, String data, int code) {
		Intent i = new Intent(act, SelectKtvRoomActivity.class);
		i.putExtra("ktvRoomList", data);
		act.startActivityForResult(i, 1001);
	}

	@Override
	protected final String getPageName() {
		return "购物送往包厢选择";
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_cancel:
			finish();
			break;
		case R.id.tv_confirm:
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("roomForShopping", selectedRoom);
			intent.putExtras(bundle);
			// With no room selected no result is set, so the caller gets RESULT_CANCELED and the
			// intent built above is dropped.
			if (selectedRoom != null) {
				setResult(RESULT_OK, intent);
			}
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public final void onWheelChanged(WheelView wheel, int newIndex) {
		if (wheel == wheelView) {
			selectedRoom = roomList.get(newIndex);
		}
	}
	private TextPaint textPaint;
	
	// 用空格补齐文字，使其在半个对话框宽度内居中
	private String padText(String input) {
		// Each of the two label parts gets half of this width as its slot. Example: with a 1080px
		// screen and dip2px(10) giving 30, maxWidth is 1010 and a slot is 505. A 205px name with
		// 10px spaces gives spaceCount 30, so 15 spaces go on each side. A part wider than its
		// slot gives a negative count and stays unpadded.
		int maxWidth = (ScreenUtil.getScreenWidth()
				-DensityUtils.dip2px(this, 10) * 2) - 10;
		// An empty part becomes one space, so it is still padded to fill its slot and the category
		// stays in the right half.
		if(CommonUtil.isEmpty(input)){
			input = " ";
		}
		// The paint is looked up once and cached. The fallback uses the same 14dp size set on the
		// wheel, so the measured widths match.
		if(this.textPaint==null){
			textPaint = wheelView.textPaint;
			if(textPaint==null){
				textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
				textPaint.setTextSize(DensityUtils.dip2px(this, 14));
			}
		}
		int labelWidth = (int) textPaint.measureText(input);
		int spaceWidth = (int) textPaint.measureText(" ");
		int spaceCount = (maxWidth/2-labelWidth)/spaceWidth;
		for(int i=0;i<spaceCount/2;i++){
			input = " "+input+" ";
		}
		return input;
	}
}
