package unnamed;

/**
 * Parser that leaves a list page's result as the request parsed it.
 */
public final class DefaultResultParser<T> implements ResultParser<T> {

    public DefaultResultParser() {
    }
}
