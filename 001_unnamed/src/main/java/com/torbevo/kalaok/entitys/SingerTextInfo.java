package com.torbevo.kalaok.entitys;

import java.io.Serializable;

/**
 * A song in the song lists: what it is, who sings it and whether it can be picked in the room.
 */
public class SingerTextInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Where a song item came from in the custom MV screens.
	 */
	public enum EItemType {
		SELECT, SEARCH
	}

	public String sid;
	public String songName;
	public String singer;
	public String avatar;
	/** Number of difficulty stars; 0 hides them. */
	public int difficulty;
	/** 1 when the user has the song among the favourites. */
	public int isFavorite;
	/** 1 when the song can be sung in the current room; otherwise cannotSingMessage says why. */
	public int canSing;
	public String cannotSingMessage;
	/** Id of the song's entry in the room's pick list. */
	public String recoderid;
	public EItemType itemType;
}
