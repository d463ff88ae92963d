package unnamed;

/**
 * Marker for the data a handler or listener works on: payment parameters, photo items.
 */
public interface PayParam extends com.iflytek.lib.pay.IPayParams {
}
