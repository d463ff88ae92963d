/*
 * Turns a function name and its string arguments into a "javascript:" URL that
 * AbsJavaScriptNativeTask.execJs loads into the WebView.
 */
package com.iflytek.jsnative;

import java.util.ArrayList;

/**
 * 
 * 描述 : native调用js的方法及传参。 
 * 具体用法见{@link AbsJavaScriptNativeTask#execJs}.
 */
public class JsParam {

	private String method;
	private ArrayList<String> strParam;
	
	/*package*/ JsParam(JsParam$JsParamBuilder jb) {
		super();
		method = jb.getMethod();
		strParam = jb.getStrParam();
	}
	
	/**
	 *  javascript:method('param1','param2', ...)
	 */
	public String getCommand(){
		StringBuffer sbParam = new StringBuffer();
		for(String param : strParam){
			// Backslashes are escaped before quotes so the backslashes added for quotes are not
			// doubled again; a null argument becomes 'null'. Example: it's becomes 'it\'s'.
			sbParam.append("'" + String.valueOf(param).replace("\\", "\\\\").replace("'", "\\'") + "',");
		}
		
		// The trailing comma is removed only when there is at least one argument. Example: method
		// f with a and b gives javascript:f('a','b'); with no arguments it gives javascript:f().
		sbParam = sbParam.length() > 0 ? sbParam.deleteCharAt(sbParam.lastIndexOf(",")) : sbParam;
		return "javascript:" + method + "(" + sbParam.toString() + ")";
	}

	public String getMethod() {
		return method;
	}
	
}
