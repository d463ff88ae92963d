/*
 * Carries one integer, `soundTime`, as a `Jsonable` extra that `ChattingData` can hold.
 */
package com.iflytek.chat.entitys;

import com.iflytek.utils.json.Jsonable;

public class ChatExtra implements Jsonable{

	private int soundTime;

	public int getSoundTime() {
		return soundTime;
	}

	public void setSoundTime(int soundTime) {
		this.soundTime = soundTime;
	}
	
	
}
