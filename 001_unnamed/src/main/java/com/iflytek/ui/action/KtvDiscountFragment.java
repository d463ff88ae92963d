/*
 * Lists discounts for one KTV or for the nearby-actions menu, using the same layout as the contest
 * fragment. onAttach reads the KTV id, name and entry point from the arguments. DiscountSource
 * uses them to load pages and reports back through the load callback into onDataLoaded. Tapping a
 * discount opens either a web page or the red pack detail screen, depending on its type.
 */
package com.iflytek.ui.action;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.iflytek.data.action.IActionEntrance;
import com.iflytek.redpack.ui.RedPackDetaiActivity;
import com.iflytek.ui.fragment.menu.EMenuTags;
import com.iflytek.xmmusic.activitys.WebActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.NearbyDiscountInfo;

import unnamed.DiscountSource;
import unnamed.MenuTagStore;
import unnamed.NearbyDiscountItem;

/**
 * KTV详情优惠Fragment
 * 
 */
public class KtvDiscountFragment extends AbsRefreshListFragment {

	private int ktvId;
	private String ktvName;
	/**
	 * Selects the empty-list hint: KTV_DETAIL gets the KTV text, and any other value, including
	 * null, gets the nearby-actions text.
	 */
	private IActionEntrance actionEntrance;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		Bundle bundle = getArguments();
		if (bundle != null) {
			ktvName = bundle.getString("ktvName");
			// Bundle.getInt returns 0 for a missing key, so ktvId is 0 when no id argument was
			// given.
			ktvId = bundle.getInt("ktvId");
			actionEntrance = (IActionEntrance) bundle.getSerializable("ktvActionEntrance");
		}
	}

	@Override
	public final int getLayoutId() {
		return R.layout.ktv_contest_fragment;
	}
	

	@Override
	public void onResume() {
		super.onResume();
		// A pending discount menu tag forces one refresh and is consumed. Otherwise loading
		// happens only while the list is empty. setRefreshing only shows the indicator, so the
		// first page is requested here.
		if (MenuTagStore.getInstance().consumeTagFlag(EMenuTags.TAG_NEARBY_ACTION_DISCOUNT)) {
			// Consuming the flag clears it, so only the first resume after the tag was set forces
			// a refresh.
			refreshListView.setRefreshing();
			adapterFactory.refresh();
		}
		else if (listAdapter.getCount() == 0) {
			refreshListView.setRefreshing();
			adapterFactory.refresh();
		}
	}

	@Override
	protected final void initContentViews() {
		// Captures the id, name and entry point as onAttach read them.
		this.adapterFactory = new DiscountSource(ktvId, ktvName, actionEntrance, createLoadCallback(),this);
	}
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NearbyDiscountItem discount = (NearbyDiscountItem)parent.getItemAtPosition(position);
		NearbyDiscountInfo discountInfo = discount.discountInfo;
		// Type 0 opens the discount URL in a web page under the discount title; type 1 opens the
		// red pack detail screen with the discount's url, title, id and picture; any other type
		// does nothing.
		if (discountInfo.type == 0)
			WebActivity.start(activity, discount.discountInfo.url, getString(R.string.title_discount));
		else  if(discountInfo.type == 1)
		{
			// 跳转到红包详情页面
			Bundle bundle = new Bundle();
			bundle.putString("url", discountInfo.url);
			bundle.putString("title", discountInfo.title);
			bundle.putInt("id", discountInfo.id);
			bundle.putString("redPackPic", discountInfo.pic);
			Intent intent = new Intent(activity, RedPackDetaiActivity.class);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		}
	}
	
	@Override
	protected final void onDataLoaded(BaseResultJson result) {
		// The hint depends on both the result code and the row count, so a list that loaded rows
		// shows no empty text.
		if(actionEntrance == IActionEntrance.KTV_DETAIL)
			hintView.showHint(result.code, listAdapter.getCount(), R.string.hint_ktv_discount_empty);
		else
			hintView.showHint(result.code, listAdapter.getCount(), R.string.hint_nearby_action_discount_empty);
	}

	@Override
	protected final String getPageName() {
		return "优惠列表";
	}
	
}
