package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * <p>简易轮询监听器</p>
 */
public interface PollingListener<T, V> {

	/**
	 * <p>轮询请求开始</p>
	 */
	void onStart();

	/**
	 * <p>轮询结果符合预期</p>
	 */
	void onResult(T result, BaseResultJson resultJson);

	/**
	 * <p>出现错误</p>
	 */
	void onError(BaseResultJson error);

	/**
	 * <p>请求结果是否符合预定义结果</p>
	 * @param result 请求结果
	 * @param resultJson 服务端返回数据
	 * */
	boolean matchesResult(T result, BaseResultJson resultJson);

	/**
	 * 用于判断事件是否满足结果条件
	 *
	 * @param event 事件对象实例
	 * @return 事件是否符合预定义
	 * */
	boolean matchesEvent(V event);

	/**
	 * 事件已触发
	 * */
	void onEvent(V event);
}
