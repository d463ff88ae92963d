/*
 * Lets the page set the text of native TextViews by key. The builder collects TextViews keyed by
 * their tag strings, and build passes its own map to the constructor. onTask looks up the entity's
 * type in that map and sets the content on the matching view; types not in the map are ignored.
 * clean empties the map, so later requests do nothing.
 */
package com.iflytek.jsnative.xmlogic;

import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import com.iflytek.jsnative.AbsJavaScriptNativeTask;
import com.iflytek.utils.json.FastJson;

import java.util.HashMap;

import unnamed.ActivityStack;

public class SetSimpleContentTask extends AbsJavaScriptNativeTask<SetSimpleContentEntity, Void> {

	private HashMap<String, TextView> textMap;
	
	/**
	 * Only the builder creates instances; the builder's callbackName becomes the JavaScript
	 * interface name here.
	 */
	SetSimpleContentTask(WebView webView, String jsName,SetSimpleContentTaskBuilder sb) {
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
		if(input != null && textMap.containsKey(input.getType()) && !ActivityStack.getInstance().getTopActivity().isFinishing()){
			// The page calls in on the JavaScript bridge thread, so the text is set on the view's own.
			final TextView text = textMap.get(input.getType());
			// Content is read before posting, so the posted Runnable does not touch the entity
			// later.
			final String content = input.getContent();
			text.post(new Runnable() {
				@Override
				public void run() {
					text.setText(content);
				}
			});
		}
	}

	@Override
	public void clean() {
		if(textMap!=null) {
			textMap.clear();
		}
	}

	public static class SetSimpleContentTaskBuilder {

		private WebView webView;
		private String callbackName;
		HashMap<String, TextView> textMap;

		public SetSimpleContentTaskBuilder(WebView webView,String callbackName){
			this.webView = webView;
			this.callbackName = callbackName;
			textMap = new HashMap<String, TextView>();
		}

		public SetSimpleContentTaskBuilder appendTxt(TextView txt){
			// Each view needs a non-empty tag that no earlier view used; a missing, empty or
			// repeated tag throws. Example: adding a second view tagged "title" fails.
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
}
