/*
 * Base for the app's fragments. It stores the host as a BaseFragmentActivity with a detached flag,
 * and inflates the layout once, caching it so initContentView runs only for the first view. It
 * also reports page start and end to AnalyticsUtil under getPageName, falling back to the class
 * name.
 */
package com.iflytek.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.iflytek.ui.base.BaseFragmentActivity;

import unnamed.KtvHelper;
import unnamed.AnalyticsUtil;

public abstract class BaseFragment extends Fragment {
	public boolean detached;
	public BaseFragmentActivity activity;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the host is not a BaseFragmentActivity.
		this.activity = (BaseFragmentActivity) activity;
		detached = false;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		detached = true;
	}

	public abstract int getLayoutId();

	public abstract void initContentView(View contentView,
			LayoutInflater inflater);

	private View contentView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Built once per fragment instance, so state set up in initContentView survives view
		// recreation, for example when a pager destroys and recreates the page.
		if (contentView == null) {
			contentView = inflater.inflate(getLayoutId(), container, false);
			initContentView(contentView, inflater);
		} else {
			// A View can have only one parent, and returning it while it is still attached to the
			// old container would throw IllegalStateException when it is added again.
			ViewGroup parent = (ViewGroup) contentView.getParent();
			if (parent != null) {
				parent.removeView(contentView);
			}
		}
		return contentView;
	}

	@Override
	public void onPause() {
		super.onPause();
		// A null or empty name falls back to the class name, and onResume uses the same rule, so
		// start and end events carry the same key.
		if (KtvHelper.isNullOrEmpty(getPageName())) {
			AnalyticsUtil.onPageEnd(getClass().getName());
		} else {
			AnalyticsUtil.onPageEnd(getPageName());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (KtvHelper.isNullOrEmpty(getPageName())) {
			AnalyticsUtil.onPageStart(getClass().getName());
		} else {
			AnalyticsUtil.onPageStart(getPageName());
		}
	}

	protected abstract String getPageName();
}
