/*
 * Collects a JavaScript function name and its string arguments in call order. build hands this
 * builder to JsParam, which keeps this same list.
 */
package com.iflytek.jsnative;

import java.util.ArrayList;

public class JsParam$JsParamBuilder {

	private String method;
	private ArrayList<String> strParam;
	
	public JsParam$JsParamBuilder(String method) {
		this.method = method;
		strParam = new ArrayList<String>();
	}

	public String getMethod() {
		return method;
	}

	/**
	 * Replaces the method name rather than adding to it.
	 */
	public JsParam$JsParamBuilder appendMethod(String method) {
		this.method = method;
		return this;
	}
	
	public JsParam$JsParamBuilder appendStrParam(String strParam) {
		this.strParam.add(strParam);
		return this;
	}

	public ArrayList<String> getStrParam() {
		return strParam;
	}
	
	public JsParam build() {
		return new JsParam(this);
	}
}
