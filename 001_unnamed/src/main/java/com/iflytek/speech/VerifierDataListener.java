/*
 * Receives downloaded verifier data for one key and parses it through the verifier. The parsed
 * list is stored in the verifier's shared cache under that key and passed on to the download
 * listener.
 */
package com.iflytek.speech;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

final class VerifierDataListener implements SpeechListener {
	
	final SpeechVerifier verifier;
	final String dataKey;
	final SpeechVerifier.DownloadListener downloadListener;
	
	VerifierDataListener(SpeechVerifier verifier,String dataKey,SpeechVerifier.DownloadListener downloadListener){
		this.verifier = verifier;
		this.dataKey = dataKey;
		this.downloadListener = downloadListener;
	}
	
	@Override
	public final void onData(byte[] data) {
		if(null == verifier.dataCache)
			verifier.dataCache = new HashMap<String, ArrayList<byte[]>>();
		ArrayList<byte[]> result = verifier.parseData(data,dataKey);
		if(null != result){
			// A later download for the same key replaces the cached list.
			verifier.dataCache.put(dataKey, result);
			if(null != downloadListener){
				downloadListener.onData(result);
			}
		}else{
			if(null != downloadListener){
				downloadListener.onError(new SpeechError(10, 30000));
			}
		}
	}

	@Override
	public final void onEnd(SpeechError error) {
		// A null error produces no callback here; the outcome was already delivered by onData.
		if(null != error){
			if(null != downloadListener){
				downloadListener.onError(error);
			}
		}
	}

	@Override
	public final void onEvent(int eventType, Bundle params) {
		
	}
	
}
