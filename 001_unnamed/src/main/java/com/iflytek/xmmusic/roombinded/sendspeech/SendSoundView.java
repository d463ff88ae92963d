/*
 * Recording panel whose visibility drives the recording. Showing it starts a fresh CountdownTimer
 * and a one-shot MicAnimationTask. Hiding it stops the countdown and reports the remaining time to
 * the registered TimerCallback. The static getters give other classes read access to the private
 * views, listener and timer.
 */
package com.iflytek.xmmusic.roombinded.sendspeech;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbevo.kalaok.R;

import java.util.Date;
import java.util.Timer;

import unnamed.CountdownTimer;
import unnamed.MicAnimationTask;
import unnamed.SendSoundProgressListener;
import unnamed.TimerCallback;

public class SendSoundView extends LinearLayout {
	/**
	 * Replaced with a new instance each time the view becomes visible.
	 */
	public CountdownTimer recorder;
	private View rootView;
	private TextView timeText;
	private ImageView iconView;
	private TimerCallback timeoutListener;
	private MicAnimationTask recordTimerTask;
	private Timer timer;
	/**
	 * Set from recorder.stop() when the view is hidden.
	 */
	public int elapsedSeconds; // 已录制的秒数

	public static TextView getTimeText(SendSoundView view) {
		return view.timeText;
	}

	public static TimerCallback getTimeoutListener(SendSoundView view) {
		return view.timeoutListener;
	}

	public static CountdownTimer getRecorder(SendSoundView view) {
		return view.recorder;
	}

	public static ImageView getIconView(SendSoundView view) {
		return view.iconView;
	}

	public SendSoundView(Context context, AttributeSet attrs) {
		super(context, attrs);
		rootView = LayoutInflater.from(context).inflate(R.layout.send_sound_layout, this);
		timeText = (TextView) rootView.findViewById(R.id.id_send_sound_info_time_notice);
		iconView = (ImageView) rootView.findViewById(R.id.id_send_sound_info_mic_icon);
	}

	public void setIRecordTimeoutListener(TimerCallback recordListener) {
		this.timeoutListener = recordListener;
	}

	@Override
	public void setVisibility(int aVisibility) {
		boolean wasVisible = getVisibility() == View.VISIBLE;
		super.setVisibility(aVisibility);
		if(aVisibility != View.VISIBLE){
			// The returned count of elapsed seconds becomes elapsedSeconds and feeds the callback.
			// If defaultSeconds is 31 and 10 seconds passed, onStep gets 20.
			elapsedSeconds = recorder.stop();
			if (timeoutListener != null) {
				timeoutListener.onStep(recorder.defaultSeconds - elapsedSeconds - 1);
				// onEnd fires only when fewer than 2 seconds remain, which means elapsed is 30 or
				// more when defaultSeconds is 31.
				if(recorder.defaultSeconds - elapsedSeconds<2){
					timeoutListener.onEnd();
				}
			}
			if(recordTimerTask != null) {
				// Clearing the running flag stops the animation task, and cancelling the timer
				// drops its pending work.
				recordTimerTask.running = false;
			}
			if(timer != null) {
				timer.cancel();
			}
		}else{
			// A panel that is already visible still has a running countdown, so it is stopped
			// before being replaced.
			if (wasVisible && recorder != null) {
				recorder.stop();
			}
			if(recordTimerTask != null) {
				recordTimerTask.running = false;
			}
			if(timer != null) {
				timer.cancel();
			}
			// Both the Timer and the task are built anew, because a cancelled java.util.Timer and
			// a cancelled TimerTask cannot be scheduled again.
			recorder = new CountdownTimer(31);
			recorder.listener = new SendSoundProgressListener(this);
			recorder.start();
			recordTimerTask = new MicAnimationTask(this);
			timer = new Timer();
			// Scheduled with a Date and no period, so the task is started once, right away, on the
			// timer thread.
			timer.schedule(recordTimerTask, new Date());
		}
	}
}
