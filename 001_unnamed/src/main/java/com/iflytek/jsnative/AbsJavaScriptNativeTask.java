/*
 * Base for objects that a WebView page calls by name. The constructor registers the instance under
 * jsName. Each executeBusiness overload parses the page's string with the subclass's
 * parseJson2Obj, stores it in input and passes it to onTask. The two-string overload also turns
 * callbackName into a V through parseJsInvoke. execJs works the other way, loading a JsParam
 * command into the same WebView. input and callback are overwritten on each call, so the getters
 * return the latest request.
 */
package com.iflytek.jsnative;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import unnamed.Logger;

/**
 * 
 * 描述 : 该类是解决JavaScript与Native交互问题
 * 功能 : １．完成Native上所封装功能的对外调用
 *       ２．支持JS与Native之间的回调
 * 用法 : ExecuteBusiness暴露对外调用的接口
 */
public abstract class AbsJavaScriptNativeTask<T,V> implements OnJavaScriptNativeListener {

	private WebView webView;
	private T input;
	private V callback;
	private String callbackName;
	
	public AbsJavaScriptNativeTask(WebView webView,String jsName){
		this(webView,jsName,null);
	}
	/**
	 * callbackName is read only by the OnResultCallback overload of executeBusiness.
	 */
	public AbsJavaScriptNativeTask(WebView webView,String jsName,String callbackName){
		this.webView = webView;
		this.callbackName = callbackName;
		webView.addJavascriptInterface(this, jsName);
	}
	
	public T getInput() {
		return input;
	}
	public V getCallback() {
		return callback;
	}
	
	
	@Override
	@JavascriptInterface
	public void executeBusiness(String businessData){
		new StringBuilder("javaScript msg: ").append(businessData);
		Logger.error();
		
		input = parseJson2Obj(businessData);
		// Without a callback name, onTask always receives a null callback.
		onTask(input, null);
	}
	
	@Override
	@JavascriptInterface
	public void executeBusiness(String businessData, String callbackName){
		new StringBuilder("javaScript msg: ").append(businessData);
		Logger.error();
		
		input = parseJson2Obj(businessData);
		callback = parseJsInvoke(callbackName);
		onTask(input,callback);
	}
	
	@Override
	@JavascriptInterface
	public void executeBusiness(String businessData,OnResultCallback callParamArray){
		new StringBuilder("javaScript msg: ").append(businessData);
		Logger.error();
		
		// This overload needs the three-argument constructor with a non-empty name, because it
		// exposes the passed callback object to the page under that name; otherwise it throws
		// before parsing anything.
		if(TextUtils.isEmpty(callbackName)){
			throw new IllegalArgumentException("callback is null?");
		}
		webView.addJavascriptInterface(callParamArray, callbackName);
		input = parseJson2Obj(businessData);
		onTask(input,null);
	}
	
	public void execJs(JsParam param){
		webView.loadUrl(param.getCommand());
	}
	
	public abstract T parseJson2Obj(String businessData);
	public abstract V parseJsInvoke(String callbackName);
	public abstract void onTask(T input,V callback);
	
}
