/*
 * Serializable holder of one KTV event's id, name, picture, link and share text, which can
 * therefore be put in a Bundle or Intent as a whole. Every field is read and written only through
 * plain accessors.
 */
package com.iflytek.req.factory.bean;

import java.io.Serializable;

/**
 * An event of a KTV.
 */
public class KtvActivityBean implements Serializable {

	/**
	 * Stays 0 until setId is called, so an unset id cannot be told apart from a real 0.
	 */
	private int id;
	private String name;
	private String pic;
	private String url;
	private String shareDesc;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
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

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getShareDesc() {
		return shareDesc;
	}

	public void setShareDesc(String shareDesc) {
		this.shareDesc = shareDesc;
	}
}
