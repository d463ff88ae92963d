package com.torbevo.kalaok.entitys;

/**
 * Envelope of a chat message on the wire: addressing and kind, with the message itself (a
 * ChattingData as JSON text) in message.
 */
public class ChatSendMsgData {

	public String from;
	public String to;
	public String groupId;
	public int type;
	public String subtype;
	public String message;
	public String extra;
	public boolean canNotify;
	public long timestamp;
}
