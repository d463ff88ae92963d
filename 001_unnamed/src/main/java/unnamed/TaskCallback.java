/*
 * Callback with a single no-argument execute method for running a deferred action.
 */
package unnamed;

public interface TaskCallback {
    void execute();
}
