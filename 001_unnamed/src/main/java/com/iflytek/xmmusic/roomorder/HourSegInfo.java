/*
 * Holds one selectable booking length in whole hours and whether it is picked.
 */
package com.iflytek.xmmusic.roomorder;

/**
 * 可选的预订时长（小时）及其选中状态
 */
public class HourSegInfo {

	private int hours;
	private boolean selected;

	/**
	 * @param hours 时长的文字，如 "2"
	 */
	public HourSegInfo(String hours, boolean selected) {
		// trim lets " 2 " parse as 2. A null string throws NullPointerException and non-numeric
		// text throws NumberFormatException, both out of the constructor.
		this.hours = Integer.parseInt(hours.trim());
		this.selected = selected;
	}

	public int getHours() {
		return hours;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
