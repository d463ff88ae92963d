package com.torbevo.kalaok.entitys;

/**
 * A face used in a chat message, sent along with the message so the receiver can show it.
 */
public class ChatMessageFlag {

	public String code;
	public String name;
	public int type;
	public String faceUrl;
}
