package com.torbevo.kalaok.entitys;

/**
 * The chat server's answer to a sent message.
 */
public class ChatReponse {

	public int code;
	public String message;
}
