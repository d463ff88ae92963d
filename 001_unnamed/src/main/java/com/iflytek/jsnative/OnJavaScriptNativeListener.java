package com.iflytek.jsnative;

/**
 * 
 * 描述 : JS交互接口
 *
 */
public interface OnJavaScriptNativeListener {
	
	/**
	 * 提供给JS调用的执行业务的接口，需要有参数而没有回调
	 * @param businessData json格式的数据，按业务所需制定参数格式。
	 */
	void executeBusiness(String businessData);
	
	/**
	 * 提供给JS调用的执行业务的接口，带有回调名称
	 * @param businessData json格式的数据，按业务所需制定参数格式。
	 * @param callbackName 方法的回调名称
	 */
	void executeBusiness(String businessData,String callbackName);
	
	/**
	 * 提供给JS调用的执行业务的接口,但是自己实现回调
	 * @param businessData json格式的数据，按业务所需制定参数格式。
	 */
	void executeBusiness(String businessData,OnResultCallback callback);
	
	void clean();
	
}
