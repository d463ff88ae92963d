/*
 * Receives either the fetched text or a failure signal without details.
 */
package unnamed;

public interface TextFetchCallback {
    void onFailure();

    void onSuccess(String result);
}
