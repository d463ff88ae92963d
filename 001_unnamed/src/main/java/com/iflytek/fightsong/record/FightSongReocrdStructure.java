/*
 * Carries one PK record as a Jsonable bean: the arena and PK numbers, the song's name, id and
 * singer, both players as PKUserInfo, a creation time, a winner value and an end-info address.
 * FightRecordListFragment reads the creator, the challenger and the arena number from it to choose
 * room codes for PkShakeActivity.
 */
package com.iflytek.fightsong.record;

import com.iflytek.utils.json.Jsonable;

public class FightSongReocrdStructure implements Jsonable{
    private String arenaNo;
	private String pkNo;
	/**
	 * Unlike the other fields, this name starts with a capital letter. setWinner assigns it
	 * without "this." because its parameter is the lower-case winner.
	 */
	private int Winner;
    private String songName;
	private String sid;
	private String singer;
	/**
	 * The record list's row tap always reads the creator's user id. It then reads room and KTV
	 * codes from either the creator or the challenger, so both should be filled for that path.
	 */
	private PKUserInfo creator;
    private PKUserInfo challenger;
    private long createAt;
	private String pkEndInfoAddr;
	
	public String getPkNo() {
		return pkNo;
	}

	public void setPkNo(String pkNo) {
		this.pkNo = pkNo;
	}

	public int getWinner() {
		return Winner;
	}

	public void setWinner(int winner) {
		Winner = winner;
	}
	
	public PKUserInfo getCreator() {
		return creator;
	}

	public void setCreator(PKUserInfo creator) {
		this.creator = creator;
	}

	public PKUserInfo getChallenger() {
		return challenger;
	}

	public void setChallenger(PKUserInfo challenger) {
		this.challenger = challenger;
	}

	public String getSongName() {
		return songName;
	}

	public void setSongName(String songName) {
		this.songName = songName;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getSinger() {
		return singer;
	}

	public void setSinger(String singer) {
		this.singer = singer;
	}

	public long getCreateAt() {
		return createAt;
	}

	public void setCreateAt(long createAt) {
		this.createAt = createAt;
	}

	public String getPkEndInfoAddr() {
		return pkEndInfoAddr;
	}

	public void setPkEndInfoAddr(String pkEndInfoAddr) {
		this.pkEndInfoAddr = pkEndInfoAddr;
	}

    public String getArenaNo() {
        return arenaNo;
    }

    public void setArenaNo(String arenaNo) {
        this.arenaNo = arenaNo;
    }



}
