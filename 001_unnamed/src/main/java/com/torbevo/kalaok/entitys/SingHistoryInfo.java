package com.torbevo.kalaok.entitys;

import java.util.List;

/**
 * Page of a room's singing history. The server sends the entries as JSON text in list; they are
 * parsed into historyList.
 */
public class SingHistoryInfo {

	public String list;
	public List<SingHistoryListInfo> historyList;
}
