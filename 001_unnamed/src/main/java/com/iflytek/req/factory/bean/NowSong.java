package com.iflytek.req.factory.bean;

/**
 * The song now playing in the room.
 */
public class NowSong {

	/** False when nothing is playing. */
	private boolean haveSong;
	private String songName;
	private String singer;
	private String singerAvatar;
	/** Avatar of the user who picked the song. */
	private String avatar;

	public boolean isHaveSong() {
		return haveSong;
	}

	public void setHaveSong(boolean haveSong) {
		this.haveSong = haveSong;
	}

	public String getSongName() {
		return songName;
	}

	public void setSongName(String songName) {
		this.songName = songName;
	}

	public String getSinger() {
		return singer;
	}

	public void setSinger(String singer) {
		this.singer = singer;
	}

	public String getSingerAvatar() {
		return singerAvatar;
	}

	public void setSingerAvatar(String singerAvatar) {
		this.singerAvatar = singerAvatar;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}
