/*
 * Hosts a NearKtvFragment in the content_fragment container and gives the screen its page name.
 * onBackPressed is overridden with an empty body and no super call, so the back key neither closes
 * this activity nor pops fragments.
 */
package com.iflytek.ui;

import android.os.Bundle;

import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.ui.fragment.menu.NearKtvFragment;

public class NearKtvFragmentActivity extends BaseFragmentActivity {
	private NearKtvFragment nearKtvFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.active_near_ktv);
		nearKtvFragment = new NearKtvFragment();
		// Uses a plain commit, which is allowed here because onCreate runs before the activity
		// state is saved.
		getSupportFragmentManager().beginTransaction().replace(R.id.content_fragment, nearKtvFragment).commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {

	}

	@Override
	protected final String getPageName() {
		return "附近Ktv页面";
	}

}
