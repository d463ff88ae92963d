package com.torbevo.kalaok.adapter;

/**
 * 可拖动网格中的一项；flag 为 1 表示这一项正被拖动
 */
public class DragMessage {
	public int flag;
}
