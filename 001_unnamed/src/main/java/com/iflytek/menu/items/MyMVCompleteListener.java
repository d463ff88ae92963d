/*
 * Reports MV completion as a share case and hides the view handed to onHandleView.
 */
package com.iflytek.menu.items;

import android.view.View;

import com.iflytek.custommv.item.IMvCompleteListener;

public class MyMVCompleteListener implements IMvCompleteListener {
	@Override
	public boolean isMVShare() {
		return true;
	}

	@Override
	public void onHandleView(View view) {
		view.setVisibility(View.GONE);
	}
}
