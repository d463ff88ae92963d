/*
 * Confirmation screen for a customized room package. It builds on the base screen's setup, then
 * shows the package layout, name and description, and a contact line.
 */
package com.iflytek.xmmusic.roomorder;

import android.view.View;

import com.torbevo.kalaok.R;

import unnamed.KtvHelper;

/**
 * @ClassName: RoomOrderCustomizeCMTActivity
 * @Description: 确认定制包房提交订单界面
 */
public class RoomOrderCustomizeCMTActivity extends RoomOrderCommitActivity {

	@Override
	protected final void initViews(View rootView) {
		super.initViews(rootView);
		rootView.findViewById(R.id.room_order_package_layout).setVisibility(View.VISIBLE);// 包房套餐布局置为可见
		// Replaces the room type text the base class set with the custom-room label.
		roomTypeView.setText(getString(R.string.custom_room)); 
		packageNameView.setText(orderParams.getPackageName());
		// The description is wrapped in parentheses only when present; otherwise the text is
		// cleared.
		if (KtvHelper.hasLength(orderParams.getPackageDescription())) {
			packageDescView.setText(" (" + orderParams.getPackageDescription() + ")");
		} else {
			packageDescView.setText("");
		}
		// When there is no contact name, 暂无 is shown.
		contactsView.setText(String.format(getString(R.string.room_order_contacts), KtvHelper.hasLength(orderParams.getRoomOrderContacts()) ? orderParams.getRoomOrderContacts() : "暂无"));
	}

}
