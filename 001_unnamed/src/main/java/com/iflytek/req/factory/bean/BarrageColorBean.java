package com.iflytek.req.factory.bean;

/**
 * Colours of a bullet comment, as hex text without the leading "#".
 */
public class BarrageColorBean {
	private String fontColor;
	private String backgroundColor;

	public String getFontColor() {
		return fontColor;
	}

	public void setFontColor(String fontColor) {
		this.fontColor = fontColor;
	}

	public String getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	/**
	 * White text on black, used until the user picks a colour.
	 */
	public void setDefaultColor() {
		fontColor = "FFFFFF";
		backgroundColor = "000000";
	}
}
