package com.iflytek.speech.impl;

import android.content.Context;

import com.iflytek.msc.recognizer.MscEngine;
import com.iflytek.msc.recognizer.RecognizerSession;
import com.iflytek.speech.RecognizerCallback;
import com.iflytek.speech.RecognizerListener;
import com.iflytek.speech.RecognizerResult;
import com.iflytek.speech.SpeechConfig;
import com.iflytek.speech.SpeechError;
import com.iflytek.speech.SpeechRecognizer;

import java.nio.charset.Charset;
import java.util.ArrayList;

/**
 * 语音识别的实现：每次识别开一个云端识别会话，把会话的原始回调转成{@link RecognizerListener}的回调。
 */
public class SpeechRecognizerImpl extends SpeechRecognizer {

	private static SpeechRecognizerImpl instance = null;

	/** The callback of the running session, null when none runs. */
	private SessionCallback currentCallback;

	private SpeechRecognizerImpl(Context context, String initParams) {
		super(context, initParams);
		new MscEngine().init(context, initParams);
	}

	/**
	 * Lazy singleton. Context and params take effect only on first creation.
	 */
	public static synchronized SpeechRecognizer createRecognizer(Context context, String initParams) {
		if (null == instance) {
			instance = new SpeechRecognizerImpl(context, initParams);
		}
		return instance;
	}

	/**
	 * Null before createRecognizer or after destroy.
	 */
	public static SpeechRecognizer getRecognizer() {
		return instance;
	}

	/**
	 * A running session is dropped first, so only the newest listener hears results.
	 */
	@Override
	public synchronized void startListening(RecognizerListener listener, String dialogText,
			String userParams, String listendingParams) {
		cancel();
		if (null != listendingParams) {
			SpeechConfig.setParameter(listendingParams);
		}
		RecognizerSession recognizerSession = new RecognizerSession(context);
		session = recognizerSession;
		recognizerSession.startListening(dialogText, userParams, new SessionCallback(listener));
		new MscEngine().start();
	}

	/**
	 * Ends the recording; the result of what was said still arrives.
	 */
	@Override
	public synchronized void stopListening() {
		if (null != currentCallback) {
			currentCallback.endSpeech();
		}
	}

	/**
	 * Drops the running session; its listener hears nothing more.
	 */
	@Override
	public synchronized void cancel() {
		super.cancel();
		currentCallback = null;
		session = null;
	}

	@Override
	protected boolean doDestroy() {
		cancel();
		boolean isSuccess = new MscEngine().destroy();
		if (isSuccess) {
			instance = null;
		}
		return isSuccess;
	}

	/**
	 * Turns one session's raw callbacks into listener calls. The session calls it on the main
	 * thread.
	 */
	private final class SessionCallback implements RecognizerCallback {
		private final RecognizerListener listener;
		private boolean speechEnded;

		SessionCallback(RecognizerListener listener) {
			this.listener = listener;
			currentCallback = this;
		}

		void endSpeech() {
			if (!speechEnded) {
				speechEnded = true;
				listener.onEndOfSpeech();
			}
		}

		@Override
		public void onBegin() {
			listener.onBeginOfSpeech();
		}

		/**
		 * Each byte array is one piece of UTF-8 text. The last piece (flag reaching totalFlag)
		 * also ends the speech and the session.
		 */
		@Override
		public void onResult(ArrayList<byte[]> result, int errorCode, int flag, int totalFlag,
				String pgsResult) {
			ArrayList<RecognizerResult> results = new ArrayList<RecognizerResult>();
			if (null != result) {
				for (byte[] text : result) {
					results.add(new RecognizerResult(new String(text, Charset.forName("UTF-8"))));
				}
			}
			boolean isLast = flag >= totalFlag;
			listener.onResults(results, isLast);
			if (isLast) {
				endSpeech();
				finish();
				listener.onEnd(null);
			}
		}

		@Override
		public void onError(SpeechError error) {
			finish();
			listener.onEnd(error);
		}

		/**
		 * The session gives no level, so the listener hears 0.
		 */
		@Override
		public void onVolumeChanged() {
			listener.onVolumeChanged(0);
		}

		private void finish() {
			if (currentCallback == this) {
				currentCallback = null;
				session = null;
			}
		}
	}
}
