/*
 * Lists the states of a custom MV's render and song request, each tied to a fixed integer code
 * from 0 to 11 that value() returns.
 */
package com.iflytek.custommv.data;

//自制mv的渲染状态枚举变量。
public enum MvUtils$EMvStatus{
	ESTATUS_WAITING(0), //等待
	ESTATUS_LOADING_RES(1), //加载资源中
	ESTATUS_RENDERING_MV(2), //mv生成中
	ESTATUS_RENDER_MV_SUCCESS(3), //mv生成成功
	ESTATUS_MAKE_FAIL(4), //合成失败
	ESTATUS_REQUEST_SONG_SUCCESS(5), //请求点歌成功
	ESTATUS_REQUEST_SONG_FAIL(6), //请求点歌失败
	ESTATUS_MV_DELETEED(7), //mv被删除
	ESTATUS_REQUESTING_SONG(8), //正在请求点歌
	ESTATUS_MV_NOT_EXIST_IN_THIS_KTV(9),
	ESTATUS_BEGIN_NOTICE_FAIL(10),
	ESTATUS_OTHER(11);
	
	/**
	 * The codes equal the declaration order, so value() currently gives the same number as
	 * ordinal().
	 */
	private int value = 0;
	private MvUtils$EMvStatus(int value){
		this.value = value;
	}
	
	public final int value(){
		return this.value;
	}
	
}
