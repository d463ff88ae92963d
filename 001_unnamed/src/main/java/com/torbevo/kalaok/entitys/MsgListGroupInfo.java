package com.torbevo.kalaok.entitys;

/**
 * A chat group as the group detail and the message list show it.
 */
public class MsgListGroupInfo {

	public int groupId;
	public String name;
	public String avatar;
	/** Where the group comes from, shown on the detail page. */
	public String source;
	/** Whether new messages of the group raise a notification. */
	public boolean canNotify;
}
