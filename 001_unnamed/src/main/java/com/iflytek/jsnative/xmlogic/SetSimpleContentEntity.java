/*
 * Pairs two strings for a page text update. This class only stores them; choosing a widget from
 * type and showing content are left to its reader.
 */
package com.iflytek.jsnative.xmlogic;

import com.iflytek.utils.json.Jsonable;

/**
 * 设置页面上某个文本：type 选择文本控件，content 是要显示的文字
 */
public class SetSimpleContentEntity implements Jsonable {

	private String type;
	private String content;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
