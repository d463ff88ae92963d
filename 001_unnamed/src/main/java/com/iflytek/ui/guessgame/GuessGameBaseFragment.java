/*
 * Base for guess-game fragments. It keeps a typed reference to the GuessGameBaseActivity host and,
 * on each resume, makes itself the host's keyCallback, so keys and clicks reach the fragment
 * currently in front. By default onKey returns false and onClick does nothing, leaving both for
 * subclasses to override.
 */
package com.iflytek.ui.guessgame;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;

import com.iflytek.ui.fragment.BaseFragment;

import unnamed.KeyClickListener;

public abstract class GuessGameBaseFragment extends BaseFragment implements
		KeyClickListener{

	public GuessGameBaseActivity activity10;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (activity10 == null) {
			FragmentActivity hostActivity = getActivity();
			if (hostActivity != null
					&& hostActivity instanceof GuessGameBaseActivity) {
				activity10 = (GuessGameBaseActivity) hostActivity;
			}
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity10 == null) {
			// The cast throws if the host is not a GuessGameBaseActivity; onActivityCreated
			// repeats the lookup with a type check only when this field is still null.
			activity10 = (GuessGameBaseActivity) activity;
		}
	}

	@Override
	public boolean onKey(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onResume() {
		super.onResume();
		activity10.keyCallback = this;
	}

}
