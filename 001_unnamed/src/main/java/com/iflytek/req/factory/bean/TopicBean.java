/*
 * Serializable pair of a topic's numeric id and name, with plain accessors.
 */
package com.iflytek.req.factory.bean;

import java.io.Serializable;

/**
 * A song topic (themed song list).
 */
public class TopicBean implements Serializable {

	private int tid;
	private String name;

	public int getTid() {
		return tid;
	}

	public void setTid(int tid) {
		this.tid = tid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
