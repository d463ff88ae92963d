/*
 * Serves verification data by type: a cached list goes straight back to the listener, otherwise
 * DataDownloader fetches it with a VerifierDataListener built from this verifier, the type and the
 * caller's listener. parseData turns downloaded bytes into a one-element list. VerifierRunner
 * posts session events as Messages to its handler; doDestroy drops the cache.
 */
package com.iflytek.speech;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.iflytek.msc.module.SpeechModule;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 声纹验证类：下载验证用的数据（按类型缓存），并把验证会话的事件转到主线程的监听器。
 */
public class SpeechVerifier extends SpeechModule {

	/**
	 * 下载数据的结果
	 */
	public interface DownloadListener {
		void onData(ArrayList<byte[]> data);

		void onError(SpeechError error);
	}

	/**
	 * 验证会话的事件
	 */
	public interface VerifierListener {
		void onBeginOfSpeech();

		void onEndOfSpeech();

		void onBufferReceived(byte[] buffer);

		void onRegister(String result);

		void onEnd(String result, SpeechError error);

		void onCancel();
	}

	/**
	 * 一次验证会话：保存监听器和结果，事件经 VerifierHandler 在主线程送给监听器。
	 * Message codes: 0 end, 1 buffer, 2 begin of speech, 3 end of speech, 4 register, 5 cancel.
	 */
	public static class VerifierRunner {
		VerifierListener listener;
		String result;
		private final VerifierHandler handler;

		public VerifierRunner(VerifierListener listener) {
			this.listener = listener;
			this.handler = new VerifierHandler(this, Looper.getMainLooper());
		}

		public void post(int what, Object obj) {
			// Message.obtain takes a pooled message and sendToTarget queues it on the main looper,
			// so whichever thread posts, the listener runs on the main thread.
			Message.obtain(handler, what, obj).sendToTarget();
		}
	}

	/** 已下载的数据，按类型 */
	HashMap<String, ArrayList<byte[]>> dataCache;

	public SpeechVerifier(Context context, String params) {
		super(context, params);
	}

	/**
	 * 取某一类型的数据：已缓存的直接返回，否则从服务器下载
	 */
	public void downloadData(String type, DownloadListener listener) {
		// A null cache counts as a miss; a cached entry that is itself null is still handed over
		// as is.
		if (null != dataCache && dataCache.containsKey(type)) {
			listener.onData(dataCache.get(type));
			return;
		}
		new DataDownloader().downloadData(context, new VerifierDataListener(this, type, listener), type);
	}

	/**
	 * 下载到的数据整体作为一段；没有数据时为 null
	 */
	ArrayList<byte[]> parseData(byte[] data, String type) {
		// Empty input gives null rather than an empty list: a 0-byte download yields null, 10
		// bytes yield a list holding that one array.
		if (null == data || data.length == 0) {
			return null;
		}
		ArrayList<byte[]> result = new ArrayList<byte[]>();
		result.add(data);
		return result;
	}

	@Override
	protected boolean doDestroy() {
		// With the cache gone, a later downloadData for any type goes back to the server.
		dataCache = null;
		return true;
	}
}
