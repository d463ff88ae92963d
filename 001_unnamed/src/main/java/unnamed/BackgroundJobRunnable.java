/*
 * Lets an executor run a queued job; when the job is null, run does nothing.
 */
package unnamed;

final class BackgroundJobRunnable implements Runnable {
    private ExecutorTaskCallback job;

    BackgroundJobRunnable(TaskRunner runner, ExecutorTaskCallback job) {
        this.job = job;
    }

    @Override
    public final void run() {
        if (this.job != null) {
        	/** 执行任务 **/
            this.job.execute();
        }
    }
}
