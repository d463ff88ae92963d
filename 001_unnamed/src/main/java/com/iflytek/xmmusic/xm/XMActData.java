/*
 * Pairs an event's name with the address of its page. It is Serializable without an explicit
 * serialVersionUID, so the JVM derives one from the class's shape.
 */
package com.iflytek.xmmusic.xm;

import java.io.Serializable;

/**
 * An event shown in a web page.
 */
public class XMActData implements Serializable {

	private String name;
	private String url;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
