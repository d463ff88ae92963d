package com.iflytek.req.factory.bean;

import java.util.List;

/**
 * Bookable days and times of a room package.
 */
public class RoomPackageInfo {

	private List<RoomPackageDaySegInfo> segmentInfo;

	public List<RoomPackageDaySegInfo> getSegmentInfo() {
		return segmentInfo;
	}

	public void setSegmentInfo(List<RoomPackageDaySegInfo> segmentInfo) {
		this.segmentInfo = segmentInfo;
	}
}
