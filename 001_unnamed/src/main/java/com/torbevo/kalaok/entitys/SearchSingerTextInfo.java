package com.torbevo.kalaok.entitys;

/**
 * A song found by a search, with its cover picture.
 */
public class SearchSingerTextInfo extends SingerTextInfo {

	private static final long serialVersionUID = 1L;

	public String pic;
}
