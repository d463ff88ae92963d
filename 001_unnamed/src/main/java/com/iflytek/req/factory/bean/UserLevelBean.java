/*
 * Holds a user level's name and a float room discount. It is both Jsonable and Serializable, and
 * the setters apply no range check.
 */
package com.iflytek.req.factory.bean;

import com.iflytek.utils.json.Jsonable;

import java.io.Serializable;

public class UserLevelBean implements Jsonable,Serializable {

	private String name;
	private float roomDiscount;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public float getRoomDiscount() {
		return roomDiscount;
	}

	public void setRoomDiscount(float roomDiscount) {
		this.roomDiscount = roomDiscount;
	}

}
