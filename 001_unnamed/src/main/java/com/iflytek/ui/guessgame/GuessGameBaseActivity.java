/*
 * Base host for the guess-game screens. It sets the shared layout, forwards key presses and clicks
 * to whichever fragment last registered itself as keyCallback, and offers showFragment to switch
 * the visible fragment in a container. The callback's key result is not read, and the default key
 * handling always runs afterwards.
 */
package com.iflytek.ui.guessgame;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;

import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.ui.fragment.BaseFragment;

import java.util.List;

import unnamed.KeyClickListener;

public abstract class GuessGameBaseActivity extends BaseFragmentActivity{

	/**
	 * Arguments a subclass stores for its fragments, which read them through their host reference.
	 */
	Bundle savedArgs;

	KeyClickListener keyCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guessgame_activity_home);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCallback != null) {
			keyCallback.onKey(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onClick(View v) {
		if (keyCallback != null) {
			keyCallback.onClick(v);
		}
	}

	public static void showFragment(Class<? extends BaseFragment> fragmentCls,
			int layoutResId, FragmentManager source) {
		// Fragments are tagged by simple class name, so one instance per class is kept and reused;
		// for example, GuessGameStatusFragment is found again under the tag
		// "GuessGameStatusFragment".
		String tag = fragmentCls.getSimpleName();
		Fragment fragment = source.findFragmentByTag(tag);
		if (fragment == null) {
			try {
				fragment = fragmentCls.newInstance();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			}
			// If reflection fails, nothing is added and the visible fragment stays unchanged.
			if (fragment == null) {
				return;
			}
			source.beginTransaction().add(layoutResId, fragment, tag).commit();
		}
		// Every managed fragment is then shown and attached if its tag matches, or hidden and
		// detached otherwise, each step in its own transaction.
		List<Fragment> fragments = source.getFragments();
		if (fragments != null) {
			for (Fragment iter : fragments) {
				if (tag.equals(iter.getTag())) {
					source.beginTransaction().show(iter).commit();
					source.beginTransaction().attach(iter).commit();
				} else {
					source.beginTransaction().hide(iter).commit();
					source.beginTransaction().detach(iter).commit();
				}
			}
		}
	}

}
