package com.iflytek.req.factory.bean;

/**
 * A gift that can be sent to the room screen.
 */
public class GiftBean {

	private String gid;
	private String name;
	private String pic;

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}
}
