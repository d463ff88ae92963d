/*
 * Base activity that sets its layout from getContentLayoutId and places one page fragment into the
 * getContainerId view.
 */
package com.iflytek.ui.base;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;


public abstract class AbsPageFragmentActivity extends
		BaseFragmentActivity {

	protected abstract int getContentLayoutId();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getContentLayoutId());
		// The fragment is added only on a fresh start; after a restore, the fragment manager
		// brings back the fragment it saved.
		if (savedInstanceState == null) {
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.add(getContainerId(), createPageFragment(),
					createPageFragment().getClass().getName());
			ft.commit();
		}
	}

	protected abstract int getContainerId();

	protected abstract AbsPageFragment createPageFragment();

}
