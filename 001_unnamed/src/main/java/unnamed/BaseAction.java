/*
 * Abstract unit of work that execute runs, cancel stops and callback receives results from.
 */
package unnamed;

public abstract class BaseAction
{
	PhotoLoadListener callback;

	public abstract void execute();

	public abstract void cancel();
}
