/*
 * Supplies the payment parameter; PayExecutorTask fails the payment if it returns null.
 */
package unnamed;

public interface PayParamProvider<T extends PayParam> {
    T provideParam();
}
