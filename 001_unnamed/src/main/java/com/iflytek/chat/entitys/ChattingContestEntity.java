package com.iflytek.chat.entitys;

/**
 * A singing contest shared in a chat message.
 */
public class ChattingContestEntity {

	private String contestNo;

	public String getContestNo() {
		return contestNo;
	}

	public void setContestNo(String contestNo) {
		this.contestNo = contestNo;
	}
}
