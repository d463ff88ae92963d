/*
 * Pairs each photo click jump kind with a fixed integer code, read back through getValue.
 */
package com.iflytek.xmmusic.ui.selectphoto;

/**
 * 照片点击跳转类型
 */
public enum EPhotoClickJumpType {
	
	// 默认协议裁剪
	DEFAULT(1000),
	PIC_SHOW(1001); // 图片秀
	
	private int type;
	
	EPhotoClickJumpType(int type) {
		this.type = type;
	}

	public final int getValue() {
		return type;
	}
	
}
