package com.torbevo.kalaok.entitys;

/**
 * The KTV room the phone is bound to, as the server sends it on binding.
 */
public class RoomInfo {

	public int ktvid;
	public String ktvCode;
	public String ktvName;
	public String roomCode;
	public String roomName;
	public String roomNo;
	/** Code the room was entered with (room number or scanned QR text). */
	public String qrcode;
	/** Chat group of the room. */
	public int groupId;

	/** Name and avatar the room's system messages are shown with. */
	public String systemName;
	public String systemAvatar;

	public String roomSubject;
	public int roomThemeID;
	public String roomThemeName;
	public String roomThemeImage;
	public String roomThemeSubject;
	public int roomUserCount;

	/** 1 when the room supports MV making. */
	public int isSupportMV;
	/** 1 when gifts can be paid with K coins in this room. */
	public int isSupportGiftKCoin;
}
