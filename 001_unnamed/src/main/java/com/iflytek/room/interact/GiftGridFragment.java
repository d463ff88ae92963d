/*
 * Shows the gifts from GiftListRequest in a three-column pull-to-refresh grid. Tapping one sends
 * SendGiftRequest with that gift's id and the resetPack flag, and hands the result to
 * GiftUploadCallback. resetPack is read from the fragment arguments during setupListView, so that
 * must run before any item click.
 */
package com.iflytek.room.interact;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.AdapterView;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.iflytek.common.listdisplay.GridViewFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

import unnamed.ApiRequest;
import unnamed.ListItemAdapter;
import unnamed.DensityUtils;
import unnamed.GiftItem;
import unnamed.GiftListRequest;
import unnamed.GiftUploadCallback;
import unnamed.SendGiftRequest;

public class GiftGridFragment extends GridViewFragment {
	/** 启动参数 resetPack，随送礼请求一起发送 */
	private boolean	resetPack;

	/**
	 * Public no-argument constructor; GiftActivity creates it and supplies the arguments.
	 */
	public GiftGridFragment() {}

	@Override
	protected final void setupListView(PullToRefreshAdapterViewBase adapterView) {

		PullToRefreshGridView refreshGridView = (PullToRefreshGridView) adapterView;

		// Defaults to true when the argument is absent. getArguments() must not be null here;
		// GiftActivity sets it from the launching Intent's extras.
		resetPack = getArguments().getBoolean("resetPack", true);

		// 初始化GridView的参数
		GridView gridView = refreshGridView.getRefreshableView();
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridView.setNumColumns(3);
		// Padding is 10 dp left, 5 dp top, 10 dp right and 10 dp bottom, with 4 dp gaps between
		// cells set below.
		gridView.setPadding(DensityUtils.dpToPx(activity, 10f), DensityUtils.dpToPx(activity, 5f), DensityUtils.dpToPx(activity, 10f), DensityUtils.dpToPx(activity, 10f));
		gridView.setHorizontalSpacing(DensityUtils.dpToPx(activity, 4f));
		gridView.setVerticalSpacing(DensityUtils.dpToPx(activity, 4f));
	}

	@Override
	protected final String getPageName() {
		return "礼物";
	}

	@Override
	protected final void fillAdapter(ListItemAdapter adapter, List newDataSource, boolean isFirstPage, BaseResultJson rawData) {
		// Any loaded gifts turn pulling off, while a null or empty page keeps pull-from-start on
		// so the user can retry.
		if (newDataSource != null && newDataSource.size() > 0) {
			setRefreshMode(Mode.DISABLED);
		} else {
			setRefreshMode(Mode.PULL_FROM_START);
		}
	}

	@Override
	protected final void onItemClick(AdapterView parent, int position, ListItemAdapter rawAdapter) {
		// The adapter item is cast to GiftItem. Its gift id and resetPack go into the request, and
		// the whole item goes to the callback.
		GiftItem item = (GiftItem) rawAdapter.getTypedItem(position);
		new SendGiftRequest(item.gift.getGid(), resetPack).ensureParams().executeAsync(new GiftUploadCallback(this, item));
	}

	@Override
	protected final void onPageChanged(int newPage, ListItemAdapter adapter) {

	}

	@Override
	protected final ApiRequest<List<GiftItem>> createDataSource() {
		return new GiftListRequest().ensureParams();
	}
}
