package unnamed;

/**
 * <p>轮询请求实现</p>
 * <p>{@link #request}用于轮询的网络请求指令对象</p>
 * <p>V {@link #eventType} 需要实现轮询逻辑所需要监听的事件类型</p>
 * <p>{@link #listener} 轮询结果监听器</p>
 * <p>用{@link #request}指令向服务器发送轮询请求，间隔(intervalMillis)指定次数(maxRetries)后结束请求任务；
 * {@link #eventType}指定的类型的事件对象被发送到客户端后，检查事件内容是否符合预定义的结果
 * {@link #listener}.{@link PollingListener#matchesEvent(Object)}，
 * 符合则触发监听器：{@link PollingListener#onEvent(Object)}{@link #listener}；</p>
 */
public final class PollingRequest<T, V> {

	/** <p>用于轮询请求指令</p> */
	ApiRequest<T> 			 request;
	/** <p>轮询结果监听器</p> */
	public PollingListener<T, V>   listener;
	/** <p>需要实现轮询逻辑所需要监听的事件类型</p> */
	private Class<V> 		 eventType;


	/** <p>总请求次数</p> */
	int  maxRetries;
	/** <p>当前累计请求次数</p> */
	int  retryCount;
	/** <p>每次请求后延时的递增量</p> */
	int  intervalMillis;
	/** <p>可变延时(随次数线性递增)</p> */
	int  totalDelay;

	/** <p>标识轮询任务执行状态</p> */
	boolean  running;

	/**
	 * Set only by start(); onEventMainThread interrupts it and joins it.
	 */
	private Thread 		   pollThread;

	/**
	 * @param intervalMillis 每次请求后延时的递增量(毫秒)
	 * @param maxRetries 请求总次数
	 */
	public PollingRequest(ApiRequest<T> request, Class<V> eventType, int intervalMillis, int maxRetries) {
		this.eventType = eventType;

		this.request = request;

		// Non-positive arguments fall back to the defaults: a 2000 ms step and 3 attempts.
		this.intervalMillis = intervalMillis <= 0 ? 2000 : intervalMillis;
		this.maxRetries = maxRetries <= 0 ? 3 : maxRetries;

		// Registration happens here in the constructor, before start() is called.
		AppComponent.getInstance().eventBus.register(this);
		retryCount = 0;
		totalDelay = 0;
		running = true;
	}
	/**
	 * <p>延时递增量2秒，轮询次数上限3次</p>
	 */
	public PollingRequest(ApiRequest<T> request, Class<V> eventType) {
		this(request, eventType, 2000, 3);
	}

	/**
	 * The constructor has already registered; this only registers again after the poller was
	 * unregistered.
	 */
	public final void register() {
		if (!AppComponent.getInstance().eventBus.isRegistered(this)) {
			AppComponent.getInstance().eventBus.register(this);
		}
	}

	/**
	 * <p>启动轮询请求任务线程</p>
	 */
	public final void start() {
		if(listener != null) {
			listener.onStart();
		}
		pollThread = new Thread(new PollingRunnable(this));
		pollThread.start();
	}

	/**
	 * Blocks the caller until running turns false, which FinishWaiter checks every 50 ms.
	 */
	public final void awaitFinish() {
		Thread wait = new Thread(new FinishWaiter(this));
		wait.start();
		try {
			wait.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * <p>回调方法，由EventBus调用</p>
	 */
	public final void onEventMainThread(V event) {
		String eventClass = event.getClass().getName();
		// Exact class names are compared, so subclasses of eventType are ignored.
		if(! eventClass.equals(eventType.getName())) {
			return;
		}

		if(listener != null && listener.matchesEvent(event)) {

			// Unregisters before onEvent, so a later matching event cannot fire it again.
			AppComponent.getInstance().eventBus.unregister(this);
			if(listener != null) {
				listener.onEvent(event);
			}
			// Stops the polling loop, wakes it from its sleep, then waits for it to end.
			running = false;
			pollThread.interrupt();
			try {
				pollThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
