/*
 * Vibrates the device once in a pattern sent by the page, without sound. onTask acts only when the
 * entity and its list are non-null and the top activity is not finishing. The vibration is built
 * on that activity. clean does nothing.
 */
package com.iflytek.jsnative.xmlogic;

import android.webkit.WebView;

import com.iflytek.jsnative.AbsJavaScriptNativeTask;
import com.iflytek.jsnative.Vibration;
import com.iflytek.utils.json.FastJson;

import unnamed.ActivityStack;

public class VibrationTask extends AbsJavaScriptNativeTask<VibrationEntity,Void>{
	
	public VibrationTask(WebView webView, String jsName) {
		super(webView, jsName);
	}

	@Override
	public VibrationEntity parseJson2Obj(String businessData) {
		return FastJson.parseObject(businessData, VibrationEntity.class);
	}

	@Override
	public Void parseJsInvoke(String callbackName) {
		return null;
	}

	@Override
	public void onTask(VibrationEntity input, Void callback) {
		if(input != null && input.getVibrationList()!=null && !ActivityStack.getInstance().getTopActivity().isFinishing()){
			Vibration v = new Vibration(ActivityStack.getInstance().getTopActivity());
			// Repeat index -1 plays the pattern once, so there is no ongoing vibration for clean
			// to stop.
			v.vibrateWithPattern(input.getVibrations(),-1);
		}
	}

	@Override
	public void clean() {
		
	}
	
}
