package com.iflytek.xmmusic.xm;

import java.io.Serializable;

/**
 * A type of room a KTV offers for booking.
 */
public class XMRoomTypeEntity implements Serializable {

	private String typeName;

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
}
