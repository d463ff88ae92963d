package com.iflytek.jsnative.xmlogic;

import android.webkit.WebView;
import android.widget.TextView;

import com.iflytek.jsnative.AbsJavaScriptNativeTask;
import com.iflytek.utils.json.FastJson;

import java.util.HashMap;

import unnamed.ActivityStack;

public class SetSimpleContentTask extends AbsJavaScriptNativeTask<SetSimpleContentEntity, Void> {

	private HashMap<String, TextView> textMap;
	
	SetSimpleContentTask(WebView webView, String jsName,SetSimpleContentTask$SetSimpleContentTaskBuilder sb) {
		super(webView, jsName);
		textMap = sb.textMap;
	}

	@Override
	public SetSimpleContentEntity parseJson2Obj(String businessData) {
		return FastJson.parseObject(businessData, SetSimpleContentEntity.class);
	}

	@Override
	public Void parseJsInvoke(String callbackName) {
		return null;
	}

	@Override
	public void onTask(SetSimpleContentEntity input, Void callback) {
		if(input != null && textMap.containsKey(input.getType()) && !ActivityStack.getInstance().getTopActivity().finishing){
			textMap.get(input.getType()).setText(input.getContent());
		}
	}

	@Override
	public void clean() {
		if(textMap!=null) {
			textMap.clear();
		}
	}
}
