/*
 * Pairs a background computation with a handler for the result it produces.
 */
package unnamed;

public interface BackgroundTask<T> {
    T doInBackground();

    void onResult(T data);
}
