/*
 * Each time the fragment resumes, it reloads the page whose URL comes from the host
 * XMActHtmlActivity's actData, after passing it through withScreenAndToken. The activity comes
 * either from the constructor or from getActivity().
 */
package com.iflytek.xmmusic.xm;

import com.iflytek.usr.ui.AbsWebViewFragment;

/**
 * 虾咪活动网页
 */
public class XMActWebViewFragment extends AbsWebViewFragment {
	private XMActHtmlActivity activity;

	public XMActWebViewFragment() {
	}

	XMActWebViewFragment(XMActHtmlActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final String getUrl() {
		return null;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (activity == null) {
			activity = (XMActHtmlActivity) getActivity();
		}
		// 重新加载活动页面
		loadUrl(withScreenAndToken(activity.actData.getUrl()));
	}
}
