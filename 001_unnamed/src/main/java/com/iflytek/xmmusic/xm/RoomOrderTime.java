/*
 * Holds the picked date, start time and booking length, all as raw strings that nothing here
 * parses or checks.
 */
package com.iflytek.xmmusic.xm;

import java.io.Serializable;

/**
 * Date, start time and length picked for a room booking.
 */
public class RoomOrderTime implements Serializable {

	private static final long serialVersionUID = 1L;

	private String date;
	private String time;
	/**
	 * The length is text here, while HourSegInfo parses it to an int.
	 */
	private String hours;

	/**
	 * Sets all three at once; the single setters below change one value and leave the others
	 * alone.
	 */
	public void setOrderTime(String date, String time, String hours) {
		this.date = date;
		this.time = time;
		this.hours = hours;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setHours(String hours) {
		this.hours = hours;
	}
}
