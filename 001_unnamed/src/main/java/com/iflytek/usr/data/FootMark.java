package com.iflytek.usr.data;

import com.torbevo.kalaok.entitys.PhotoInfo;
import java.util.List;

/**
 * A visit in a user's foot marks: the KTV, the experience gained, and the photos and works of that visit.
 */
public class FootMark {

	private String ktvName;
	private String ktvPic;
	private int exp;
	/** Seconds since 1970. */
	private long date;
	/** Id of the room visit. */
	private int roomOpenLogId;
	private List<PhotoInfo> photoList;
	private List<FootMarkWork> worklist;

	public String getKtvName() {
		return ktvName;
	}

	public void setKtvName(String ktvName) {
		this.ktvName = ktvName;
	}

	public String getKtvPic() {
		return ktvPic;
	}

	public void setKtvPic(String ktvPic) {
		this.ktvPic = ktvPic;
	}

	public int getExp() {
		return exp;
	}

	public void setExp(int exp) {
		this.exp = exp;
	}

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public int getRoomOpenLogId() {
		return roomOpenLogId;
	}

	public void setRoomOpenLogId(int roomOpenLogId) {
		this.roomOpenLogId = roomOpenLogId;
	}

	public List<PhotoInfo> getPhotoList() {
		return photoList;
	}

	public void setPhotoList(List<PhotoInfo> photoList) {
		this.photoList = photoList;
	}

	public List<FootMarkWork> getWorklist() {
		return worklist;
	}

	public void setWorklist(List<FootMarkWork> worklist) {
		this.worklist = worklist;
	}
}
