package com.iflytek.jsnative.xmlogic;

import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.HashMap;

public class SetSimpleContentTask$SetSimpleContentTaskBuilder {
	
	private WebView webView;
	private String callbackName;
	HashMap<String, TextView> textMap;
	
	public SetSimpleContentTask$SetSimpleContentTaskBuilder(WebView webView,String callbackName){
		this.webView = webView;
		this.callbackName = callbackName;
		textMap = new HashMap<String, TextView>();
	}
	
	public SetSimpleContentTask$SetSimpleContentTaskBuilder appendTxt(TextView txt){
		if(txt.getTag()==null || TextUtils.isEmpty(txt.getTag().toString()) || textMap.containsKey(txt.getTag().toString())){
			throw new IllegalArgumentException("please set this textview's tag value!");
		}
		textMap.put(txt.getTag().toString(), txt);
		
		return this;
	}
	
	public SetSimpleContentTask build(){
		return new SetSimpleContentTask(webView, callbackName, this);
	}

}
