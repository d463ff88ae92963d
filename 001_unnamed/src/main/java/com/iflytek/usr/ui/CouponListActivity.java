/*
 * Screen that shows the user's coupon list by placing a CouponListFrg into its container, with a
 * static launch helper.
 */
package com.iflytek.usr.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.iflytek.xmmusic.activitys.AbsTitleActivity;

public class CouponListActivity extends AbsTitleActivity {
	@Override
	protected final int getContentLayoutId() {
		return -1;
	}

	@Override
	protected final void initViews(View view) {
		// Puts a new CouponListFrg into R.id.container on each initViews call, replacing any
		// fragment already there.
		getSupportFragmentManager().beginTransaction().replace(R.id.container, new CouponListFrg()).commit();
	}

	public static void launch(Context ctx) {
		ctx.startActivity(new Intent(ctx, CouponListActivity.class));
	}

	@Override
	protected final String getTitleText() {
		// The same text serves as both the title bar text and the page name.
		return "优惠券";
	}

	@Override
	protected final String getPageName() {
		return "优惠券";
	}
}
