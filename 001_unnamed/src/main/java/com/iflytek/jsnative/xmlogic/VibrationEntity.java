/*
 * JSON model of a vibration request: a list of VibrationObj steps that getVibrations flattens into
 * the pattern Vibration.vibrateWithPattern expects.
 */
package com.iflytek.jsnative.xmlogic;

import com.iflytek.utils.json.Jsonable;

import java.util.ArrayList;

public class VibrationEntity implements Jsonable{

	private ArrayList<VibrationObj> vibrationList;

	public ArrayList<VibrationObj> getVibrationList() {
		return vibrationList;
	}

	public void setVibrationList(ArrayList<VibrationObj> vibrationList) {
		this.vibrationList = vibrationList;
	}
	
	/**
	 * 按 休息时长、震动时长 交替排列的震动模式
	 */
	public long[] getVibrations(){
		// Needs a non-null list; callers check getVibrationList first. The array holds two entries
		// per step. Example: steps (0, 200) and (100, 300) give [0, 200, 100, 300].
		long vibrators[] = new long[getVibrationList().size()*2];
		int index = 0;
		for (VibrationObj vibrationObj : getVibrationList()) {
			vibrators[index++] = vibrationObj.getRestTime();
			vibrators[index++] = vibrationObj.getVibrationTime();
		}
		return vibrators;
	}
}
