/*
 * A unit of work that ExecutorRunnable runs on an executor thread.
 */
package unnamed;

public interface ExecutorTaskCallback<T> {
    void execute();
}
