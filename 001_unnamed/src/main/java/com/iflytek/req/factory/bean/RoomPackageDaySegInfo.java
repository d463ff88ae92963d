package com.iflytek.req.factory.bean;

import java.util.List;

/**
 * A day on which a room package can be booked, and its time segments.
 */
public class RoomPackageDaySegInfo {

	/** Date as "yyyy-MM-dd". */
	private String day;
	private List<RoomPackageTimeSegInfo> segmentList;
	private boolean selected;

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public List<RoomPackageTimeSegInfo> getSegmentList() {
		return segmentList;
	}

	public void setSegmentList(List<RoomPackageTimeSegInfo> segmentList) {
		this.segmentList = segmentList;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
