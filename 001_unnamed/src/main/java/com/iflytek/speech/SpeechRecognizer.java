package com.iflytek.speech;

import android.content.Context;

import com.iflytek.msc.module.SpeechModule;
import com.iflytek.speech.impl.SpeechRecognizerImpl;

/**
 * 语音识别接口，该类提供将音频流转写为文本的语音识别功能（Automatic Speech Recognizer）。</br>
 * 创建实例用{@link #createRecognizer(Context, String)}。
 */
public abstract class SpeechRecognizer extends SpeechModule {
	
	/**
	 * Context and initParams are handed unchanged to SpeechModule.
	 */
	public SpeechRecognizer(Context context ,String initParams){
		super(context, initParams);
	}
	
	/**
	 * 创建一个{@link SpeechRecognizer}对象
	 * @param context 应用的上下文
	 * @param initParams 初始化信息，包含AppID。如"appid=12345678"。
	 * @return SpeechRecognizer对象
	 */
	public static SpeechRecognizer createRecognizer(Context context ,String initParams){
		// Creation is delegated entirely to SpeechRecognizerImpl.
		return SpeechRecognizerImpl.createRecognizer(context, initParams);
	}

	/**
	 * 获取一个创建过的{@link SpeechRecognizer}实例。
	 * @return SpeechRecognizer对象，如果有实例返回该对象，否则返回null
	 */
	public static SpeechRecognizer getRecognizer(){
		return SpeechRecognizerImpl.getRecognizer();
	}
	
	/**
	 * 启动识别，识别结果在{@link RecognizerListener}回调接口中获得。
	 * @param listener {@link RecognizerListener}对象
	 * @param dialogText 识别状态的显示文字
	 * @param userParams 保存有识别的用户参数
	 * @param listendingParams 识别参数
	 * 
	 */
	public abstract void startListening(RecognizerListener listener,
			String dialogText,String userParams, String listendingParams);

	/**
	 * 停止录音。
	 */
	public abstract void stopListening();
	
	/**
	 * 获取当前访问网络上行流量值（单位byte）。
	 * @return 流量大小，此处默认返回0。
	 */
	public int getUpflowBytes(boolean isUpload){
		// The isUpload flag is ignored and the value is always 0. Subclasses that track traffic
		// must override this method.
		return 0;
	}
	
	/**
	 * 获取当前访问网络下行流量值（单位byte）。
	 * @return 流量大小，此处默认返回0。
	 */
	public int getDownflowBytes(boolean isDwonload){
		// The isDwonload flag is ignored and the value is always 0. Subclasses that track traffic
		// must override this method.
		return 0;
	}
	
	/**
	 * 设置录音缓存大小，此处默认不做处理。
	 * @param ms 录音缓存大小
	 */
	public void setRecordInterval(int ms){
		
	}
	
	/**
	 * 设置采样率，此处默认不做处理。
	 * @param rate 支持{@link SpeechConfig.RATE}中定义的采样率
	 */
	public void setSampleRate(SpeechConfig.RATE rate){
		
	}
}
