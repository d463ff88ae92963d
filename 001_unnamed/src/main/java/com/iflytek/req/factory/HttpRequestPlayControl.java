/*
 * Builds the request for one player control command. The constructor stores an EPlayControl, and
 * ensureParams hands this factory to a new PlayControlTask whose result type is BaseResultJson.
 */
package com.iflytek.req.factory;

import com.torbevo.kalaok.entitys.BaseResultJson;

import unnamed.ApiRequest;
import unnamed.PlayControlTask;
import unnamed.RequestFactory;

/**
 * 播放器控制的网络工厂
 */
public final class HttpRequestPlayControl implements RequestFactory<BaseResultJson> {
	
	public EPlayControl playControl;

	@Override
	public final ApiRequest<BaseResultJson> ensureParams() {
		// Each call builds a new task and passes it this factory itself, along with the fixed
		// string "playControl".
		return new PlayControlTask(this, "playControl");
	}

	/**
	 * 播放器控制相关的控制类型
	 */
	public static enum EPlayControl {
			/** 重点一首歌 */
			RESONG(1), 
			/** 静音 		*/
			MUTE(2), 
			/** 暂停 		*/
			PLAY_PAUSE(3), 
			/** 换声道 	*/
			LEFT_RIGHT(4), 
			/** 加麦 		*/
			MICROPHONE_ADD(5), 
			/** 减麦 		*/
			MICROPHONE_SUB(6), 
			/** 加音	 	*/
			SOUND_ADD(7), 
			/** 音 		*/
			SOUND(8), 
			/** 切歌 		*/
			SWITCH_SONG(9), 
			/** 置顶歌曲 	*/
			TOP_SONG(10), 
			/** 轮唱 		*/
			OUTORDER(11), 
			/** 删除包房内点歌 */
			DELETE_SONG(12);

			private int value;
			
			private EPlayControl(int defaultValue) {
				value = defaultValue;
			}
			
			/**
			 * Returns the integer fixed at declaration. The values run from 1 for RESONG to 12 for
			 * DELETE_SONG, rising by one in declaration order.
			 */
			public final int getValue() {
				return value;
			}
	}

	public HttpRequestPlayControl(EPlayControl control) {
		playControl = control;
	}
}
