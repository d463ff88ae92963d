/*
 * Wraps a list of RoomForOrderBean items. getList returns the stored list, or null if none was
 * set.
 */
package com.iflytek.req.factory.bean;

import com.iflytek.utils.json.Jsonable;

import java.util.List;

public class RoomList implements Jsonable {
	private List<RoomForOrderBean> list;

	public List<RoomForOrderBean> getList() {
		return list;
	}

	public void setList(List<RoomForOrderBean> list) {
		this.list = list;
	}

}
