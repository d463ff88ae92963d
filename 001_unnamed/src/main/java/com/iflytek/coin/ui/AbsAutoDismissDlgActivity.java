/*
 * Base for dialog-like activities that close on an outside touch, take a fraction of the screen
 * width and, by default, start a countdown timer on creation. Subclasses supply the layout and may
 * change the width ratio or turn the countdown off. The static methods expose the private
 * countdown and cancelTimer to code outside this class.
 */
package com.iflytek.coin.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.iflytek.ui.base.BaseFragmentActivity;

import java.util.Timer;

import unnamed.AutoDismissTask;
import unnamed.KtvHelper;

/**
 * @name AbsAutoDismissDlgActivity
 * @desc 倒计时消失，点击可消失的抽象类
 */
public abstract class AbsAutoDismissDlgActivity extends BaseFragmentActivity {
	/**开启此功能后，dlg会在倒计时结束后消失。*/
	private Timer countdownTimer;
	
	/*倒计时计数，取消定时器时重置为3*/
	private int countdown = 3;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {// 点击空白处dialog关闭
		    this.setFinishOnTouchOutside(true);
		}

		float ratio = getWidthRatio();
		int width = KtvHelper.percentOfScreenWidth(ratio);
		WindowManager.LayoutParams attrs = getWindow().getAttributes();
		attrs.width = width;
		getWindow().setAttributes(attrs);
		if (isCountdownEnabled()) {
			// 启动一个定时器,自动消失
			countdownTimer = new Timer();
			// The task first runs after one second and then every second, on the Timer's own
			// thread.
			countdownTimer.schedule(new AutoDismissTask(this), 1000L, 1000L);
		}
	}
	
	/**
	*@return 子类的布局ID
	*/
	protected abstract int getLayoutId();
	
	/**
	*@return 默认屏幕0.86宽
	*/
	protected float getWidthRatio() {
		return 0.86f;
	}
	
	/**
	 * 控制是否自动倒计时
	*@return 默认true
	*/
	protected boolean isCountdownEnabled() {
		return true;
	}
	
	private void cancelTimer() {
		if(countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
		}
		// Resetting to 3 lets a later countdown start from the full count.
		countdown = 3;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		cancelTimer();
	}
	
	public static int decrementCountdown(AbsAutoDismissDlgActivity host) {
		// Post-decrement returns the old value: with countdown at 3 it returns 3 and leaves 2
		// stored.
		return host.countdown--;
	}
	
	public static int getCountdown(AbsAutoDismissDlgActivity host) {
		return host.countdown;
	}
	
	public static void resetCountdownTimer(AbsAutoDismissDlgActivity host) {
		host.cancelTimer();
	}
	
}
