/*
 * Runs submitted work on a lazily created single-thread executor, so tasks from one instance run
 * one at a time in the order they were submitted. The INoUiTaskListener variant only runs onTask
 * on the worker. The ITaskListener variant runs onTask on the worker, posts onResult through the
 * Handler to the thread that built the instance, and then shuts the executor down. The service
 * field is shared state: cancel nulls it, and a posted result is delivered only if service still
 * matches the executor the task was submitted to.
 */
package com.iflytek.lib.pay.utils;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 *  @描述 异步任务辅助类，工作原理：使用只有一个线程的fixedThreadPool执行任务
 */
public class AsyncTaskUtils<T> {

    private ExecutorService service;

    private Handler handler;

    /**
     * 构造函数
     */
    public AsyncTaskUtils() {
        super();
        // The no-argument Handler binds to the current thread's Looper, so construction throws on
        // a thread without one; onResult later runs on this thread.
        handler = new Handler();
    }

    /**
     * 接收任务
     * @param listener
     */
    public AsyncTaskUtils<T> sumitTask(final INoUiTaskListener<T> listener){
        // The executor is created on first submit and again after cancel has nulled it, so an
        // instance can be reused after cancelling.
        if (null == service) {
            service = Executors.newFixedThreadPool(1);
        }

        service.submit(new Runnable() {

            @Override
            public void run() {
                if (null != listener) {
                    listener.onTask();
                }

            }
        });

        return this;
    }


    /**
     * 接收任务，结果通过Handler回调
     * @param listener
     */
    public AsyncTaskUtils<T> sumitTask(final ITaskListener<T> listener){
        if (null == service) {
            service = Executors.newFixedThreadPool(1);
        }
        // Captures the executor this task runs on, so the posted callback can tell whether cancel
        // happened in the meantime.
        final ExecutorService executor = service;

        service.submit(new Runnable() {

            @Override
            public void run() {
                if (null != listener) {
                    final T result = listener.onTask();

                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            // If cancel ran, or a later submit replaced the executor, the result
                            // is dropped and onResult is not called.
                            if (executor != service) {
                                return;
                            }
                            listener.onResult(result);

                            // Once its result is delivered, the executor is shut down, which also
                            // stops any tasks queued behind this one.
                            cancel();
                        }
                    });
                }

            }
        });

        return this;
    }

    /**
     * <功能描述>
     * 取消任务，这个取消是终止任务，效果类似于中断线程
     */
    public void cancel(){
        if (null != service) {
            // shutdownNow interrupts the running task and discards queued ones; nulling the field
            // makes the next submit create a fresh executor.
            this.service.shutdownNow();
            this.service = null;
        }

    }

    /**
     * <功能描述>
     * 等待任务执行完毕后在取消任务，这个取消是终止任务，效果类似于中断线程
     */
    public void cancelWaitTask(){
        if (null != service) {
            try {
                service.shutdown();
                // Lets queued and running tasks finish for up to 60 seconds, then forces shutdown
                // through cancel whether or not they have finished.
                service.awaitTermination(60 * 1L, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            this.cancel();
        }
    }

    public static interface INoUiTaskListener<T> {
        void onTask();

    }

    public static interface ITaskListener<T> {
        T onTask();
        void onResult(T t);
    }


}
