/*
 * Reports MV completion as not a share case and shows the view handed to onHandleView.
 */
package com.iflytek.menu.items;

import android.view.View;

import com.iflytek.custommv.item.IMvCompleteListener;

public class RoomMVCompleteListener implements IMvCompleteListener {
	@Override
	public boolean isMVShare() {
		return false;
	}

	@Override
	public void onHandleView(View view) {
		view.setVisibility(View.VISIBLE);
	}
}
