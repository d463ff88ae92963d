package com.iflytek.data.action;

import java.util.List;

/**
 * Details of a singing contest and the KTVs taking part.
 */
public class ContestDetailEntity {

	public String name;
	public String description;
	/** Page describing the contest. */
	public String htmlUrl;
	public List<KtvInfo> ktvs;
	/** 2 when the contest is open. */
	public int state;
	public boolean customMade;
}
