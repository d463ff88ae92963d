package com.iflytek.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.iflytek.ui.fragment.menu.EMenuTags;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.views.HintView;

import unnamed.MenuTagStore;
import unnamed.TalentAdapterProvider;
import unnamed.TalentClickListener;

public class DiyTalentUserInnerFragment extends AbsRefreshGridViewFragment implements View.OnClickListener {

	@Override
	public final int getLayoutId() {
		return R.layout.fragment_refresh_gridview;
	}

	@Override
	protected final void initViews() {
		// Three columns; the transparent selector removes the default press highlight.
		gridView.setNumColumns(3);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
	}

	@Override
	protected final void setupAdapter() {
		adapterProvider = new TalentAdapterProvider(getActivity(), new TalentClickListener(this));
	}

	@Override
	protected final void onDataLoaded(BaseResultJson json) {
		HintView hintView = this.hintView;
		// The result code and current item count go to the hint view so it can pick the server
		// error, network error or empty state.
		hintView.update(json.code, adapter.getCount(), hintView.context.getString(R.string.NomalServerError),
				hintView.context.getString(R.string.NomalNetError), R.drawable.ic_not_nearbypeople);
	}

	public void onResume() {
		super.onResume();
		// consumeTagFlag is called first on every resume, even when the list is empty; a refresh
		// runs if it returns true or nothing is loaded, as a pull down does: the served
		// PullToRefresh 2.1.1 does not call the refresh listener from setRefreshing.
		if (MenuTagStore.getInstance().consumeTagFlag(EMenuTags.TAG_NEARBY_PERSON) || adapter.getCount() == 0) {
			refreshView.setRefreshing();
			adapterProvider.refresh();
		}
	}

	public void onClick(View statusView) {
	}

	public void onDetach() {
		super.onDetach();
	}

	@Override
	protected final String getPageName() {
		return "左侧栏达人榜界面 ";
	}

}
