package com.iflytek.chat.items;

public enum ChattingItemType {

	/** 文本 左 **/
	MSG_LEFT(0),
	/** 文本 右 **/
	MSG_RIGHT(1),
	/** 时间 **/
	TIME(2),
	/** 挑战**/
	CONTEST(3),
	/** 图秀左**/
	PIC_SHOW_LEFT(4),
	/** 图秀右**/
	PIC_SHOW_RIGHT(5),
	/** 语音左**/
	SPEECH_LEFT(6),
	/** 语音右**/
	SPEECH_RIGHT(7),
	
	/** 送酒左**/
	WINE_LEFT(8),
	/** 送酒右**/
	WINE_RIGHT(9),
	

	;

	private int index;

	private ChattingItemType(int index) {
		this.index = index;
	}

	public final int getIndex() {
		return index;
	}

	/**
	 * This must equal the number of constants (10, indices 0 to 9). Update it whenever a type is
	 * added.
	 */
	private static final int COUNT = 10;

	public static int getCount() {
		return COUNT;
	}

}
