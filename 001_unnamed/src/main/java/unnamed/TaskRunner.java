/*
 * Runs jobs one at a time on a single-thread pool that is created on first use. Plain jobs are
 * submitted as they are. Jobs with a result are wrapped together with a handler on the main
 * looper. shutdown interrupts running work and drops the pool, and a later execute creates a new
 * one.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 任务执行者
 *
 */
public final class TaskRunner<T> {
    /**
     * 执行服务
     */
    public ExecutorService executor;

    public TaskRunner() {
    }
    
    /**
     * 执行任务
     * @param job
     * @return
     */
    public final TaskRunner<T> execute(ExecutorTaskCallback<T> job) {
        if (this.executor == null) {
        	/** 启动线程为1的线程池 **/
            this.executor = Executors.newFixedThreadPool(1);
        }
        this.executor.submit(new BackgroundJobRunnable(this, job));
        return this;
    }
    
    /**
     * 带有回调函数的执行
     * @param job
     * @return
     */
    public final TaskRunner<T> executeWithCallback(BackgroundTask<T> job) {
        // The handler is bound to the main looper whichever thread calls this.
        Handler handler = new Handler(Looper.getMainLooper());
        if (this.executor == null) {
        	/** 启动线程为1的线程池 **/
            this.executor = Executors.newFixedThreadPool(1);
        }
        this.executor.submit(new ResultPoster(this, job, handler));
        return this;
    }

    public final void shutdown() {
        if (this.executor != null) {
        	/** 关闭执行服务 **/
            this.executor.shutdownNow();
            this.executor = null;
        }
    }
}
