/*
 * Hosts the order-confirmation list and hands the Intent extras, including "ktvCode", unchanged to
 * a ShopConfirmListFrg as its arguments. While alive it listens on the application event bus and
 * finishes on a ShoppingOrderActFinishMsg. It forwards each onActivityResult to resultListener,
 * which the fragment sets when it attaches.
 */
package com.iflytek.xmmusic.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;

import unnamed.ActivityResultListener;

public class ShopConfirmActivity extends AbsTitleActivity {

	@Override
	protected final void initViews(View baseContent) {
		Bundle data = getIntent().getExtras();
		// With no extras no fragment is added, since the fragment reads ktvCode from its
		// arguments.
		if (data != null) {
			ShopConfirmListFrg frag = new ShopConfirmListFrg();
			frag.setArguments(data);
			getSupportFragmentManager().beginTransaction().replace(R.id.fl_frag, frag).commit();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		KtvApplication.getInstance().eventBus.register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		KtvApplication.getInstance().eventBus.unregister(this);
	}

	@Override
	protected final int getContentLayoutId() {
		return R.layout.activity_shop_confirm;
	}

	@Override
	protected final String getTitleText() {
		return "确认订单";
	}

	@Override
	protected final String getPageName() {
		return "商城确认订单界面";
	}

	/**
	 * Set by ShopConfirmListFrg.onAttach. Results of activities started from this activity, such
	 * as the room picker, reach the fragment only through this field.
	 */
	ActivityResultListener resultListener;

	public static void start(Context ctx, String ktvCode) {
		Intent i = new Intent(ctx, ShopConfirmActivity.class);
		i.putExtra("ktvCode", ktvCode);
		ctx.startActivity(i);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultListener != null) {
			resultListener.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void onEventMainThread(ShoppingOrderActFinishMsg msg) {
		finish();
	}
}
