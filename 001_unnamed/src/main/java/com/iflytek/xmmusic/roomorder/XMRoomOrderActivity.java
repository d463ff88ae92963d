/*
 * Hosts the room booking screen. start() packs the venue id, venue code and room type into intent
 * extras. onCreate hands those same extras to a new XMRoomOrderListFragment as its arguments and
 * places it through the transaction chain on this.b. onActivityResult passes every result on to
 * each registered listener.
 */
package com.iflytek.xmmusic.roomorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleRightActivity;
import com.iflytek.xmmusic.xm.XMRoomTypeEntity;

import java.util.HashSet;
import java.util.Set;

import unnamed.ActivityResultListener;

/**
 * 包厢预订
 */
public class XMRoomOrderActivity extends AbsTitleRightActivity {
	private XMRoomOrderListFragment listFragment;
	
	/**
	 * Held in a HashSet, so adding the same listener twice keeps one entry, and the order in which
	 * listeners receive results is not defined.
	 */
	public Set<ActivityResultListener> listeners = new HashSet<ActivityResultListener>();

	// 插入附加字段
	public static void start(Context context, int ktvId, String ktvCode,
			XMRoomTypeEntity roomType) {
		// The keys ktvId, ktvCode and roomType must match the ones
		// XMRoomOrderListFragment.onCreate reads back from its arguments.
		Intent intent = new Intent(context, XMRoomOrderActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("ktvId", ktvId);
		bundle.putString("ktvCode", ktvCode);
		bundle.putSerializable("roomType", roomType);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@Override
	protected final void initViews(View view) {

	}

	@Override
	protected final void initRightViews(View view) {

	}

	@Override
	protected final boolean g() {
		return false;
	}

	@Override
	protected final int b() {
		return 2130903477;
	}

	@Override
	protected final void c() {
		// listFragment is set only in onCreate, and its manager only in the fragment's own
		// onCreate, so either may still be null here; in that case nothing is done.
		if (listFragment != null && listFragment.manager != null) {
			listFragment.manager.e();
		}
	}

	@Override
	protected final String h() {
		return "包厢预订";
	}

	@Override
	protected final int e() {
		return 2130903467;
	}

	@Override
	protected final String f() {
		return "包厢预订";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 解析插入的参数
		Bundle extras = getIntent().getExtras();
		// 插入fragment
		listFragment = new XMRoomOrderListFragment();
		// The fragment receives the intent extras unchanged, so it sees exactly the keys start()
		// wrote; if they are null, the fragment's own null check leaves its fields at their
		// defaults.
		listFragment.setArguments(extras);
		this.b.a()
				.b(R.id.base_tab_with_list_view_content,
						listFragment).b();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every listener gets the same requestCode, resultCode and data with no filtering here, so
		// each listener has to check requestCode itself.
		for(ActivityResultListener l : listeners) {
			l.a(requestCode, resultCode, data);
		}
	}
}
