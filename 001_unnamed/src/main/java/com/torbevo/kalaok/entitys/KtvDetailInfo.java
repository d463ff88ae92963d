package com.torbevo.kalaok.entitys;

import java.util.ArrayList;

/**
 * Details of one KTV.
 */
public class KtvDetailInfo {

	public int id;
	public String ktvCode;
	public String phone;
	public String address;
	/** Position of the venue; 0 when unknown. */
	public double latitude;
	public double longitude;
	public String pic;
	/** JSON array text of the venue's pictures, each an object with a "url". */
	public String pics;
	public ArrayList<RoomPicEntity> roomPics;
	public String packagePageUrl;
	public String packageLogoUrl;
	public String roomOrderContacts;
	public String name;
	public String range;
	public int level;
	public int discount;
	public int contestCount;
	public boolean businessInfo;
	public int branch;
}
