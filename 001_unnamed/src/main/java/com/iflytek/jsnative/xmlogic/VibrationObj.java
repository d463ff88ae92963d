/*
 * One pattern step: a pause of restTime followed by vibrationTime of vibration, in the
 * milliseconds that Vibrator patterns use.
 */
package com.iflytek.jsnative.xmlogic;

import com.iflytek.utils.json.Jsonable;

public class VibrationObj implements Jsonable {

	private int restTime;
	private int vibrationTime;
	
	public int getRestTime() {
		return restTime;
	}
	public void setRestTime(int restTime) {
		this.restTime = restTime;
	}
	public int getVibrationTime() {
		return vibrationTime;
	}
	public void setVibrationTime(int vibrationTime) {
		this.vibrationTime = vibrationTime;
	}
}
