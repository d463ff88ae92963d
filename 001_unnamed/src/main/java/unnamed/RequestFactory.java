/*
 * Builds an ApiRequest typed to the response bean T.
 */
package unnamed;

public interface RequestFactory<T> {
    public abstract ApiRequest<T> ensureParams();
}
