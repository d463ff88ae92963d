package com.iflytek.usr.data;

/**
 * A work (recorded song) made during a visit.
 */
public class FootMarkWork {

	private int workid;
	private String songName;

	public int getWorkid() {
		return workid;
	}

	public void setWorkid(int workid) {
		this.workid = workid;
	}

	public String getSongName() {
		return songName;
	}

	public void setSongName(String songName) {
		this.songName = songName;
	}
}
