/*
 * An EditText that catches the back key before the input method sees it, so that a hosting
 * fragment can handle back when the key is released. This handling applies only when the view's
 * context is a FragmentActivity.
 */
package com.iflytek.ui.control;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import com.iflytek.ui.fragment.CompChatFragment;

public class MvEditText extends EditText {

	private Fragment fragment;
	
	public MvEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setFragment(Fragment fragment) {
		this.fragment = fragment;
	}
	
	/**
	 * 重写EditText的dispatchKeyEventPreIme，拦截按键操作
	 */
	@Override
	public boolean dispatchKeyEventPreIme(KeyEvent event) {
		Context context = getContext();
		FragmentActivity activity = context!= null && context instanceof FragmentActivity ? (FragmentActivity)context : null;
		if(activity != null) {
			if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			
				// The first back press is passed on so the default pre-IME handling still runs.
				// Repeated down events skip both branches and reach the final super call.
				if(event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
					return super.dispatchKeyEventPreIme(event);
				} else if(event.getAction() == KeyEvent.ACTION_UP) {
					if(fragment != null) {
						if(fragment instanceof CompChatFragment) {
							((CompChatFragment)fragment).handleBackKey(KeyEvent.KEYCODE_BACK);
						}
						// With any fragment set, the release is consumed here, even when the
						// fragment is not a CompChatFragment and nothing is forwarded.
						return true;
					} else {
						return super.dispatchKeyEventPreIme(event);
					}
				}
			}
		}
		return super.dispatchKeyEventPreIme(event);
	}
}
