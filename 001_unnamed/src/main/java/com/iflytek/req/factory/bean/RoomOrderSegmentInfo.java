/*
 * Groups a list of RoomOrderSegmentList entries under a day string. Because the class is
 * Serializable, serializing it needs RoomOrderSegmentList to be Serializable too.
 */
package com.iflytek.req.factory.bean;

import com.iflytek.utils.json.Jsonable;

import java.io.Serializable;
import java.util.ArrayList;

public class RoomOrderSegmentInfo implements Jsonable, Serializable {
	private String day;
	private ArrayList<RoomOrderSegmentList> segmentList;
	
	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public ArrayList<RoomOrderSegmentList> getSegmentList() {
		return segmentList;
	}

	public void setSegmentList(ArrayList<RoomOrderSegmentList> segmentList) {
		this.segmentList = segmentList;
	}
}
