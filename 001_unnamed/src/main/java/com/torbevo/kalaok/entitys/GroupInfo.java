package com.torbevo.kalaok.entitys;

import java.util.List;

/**
 * A chat group returned by creating, editing or loading it.
 */
public class GroupInfo {

	public List<KtvPersosnInfo> members;
	/** Uids of the users that could not be added. */
	public int[] bad_members;
}
