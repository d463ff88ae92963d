/*
 * Carries the order string that AlipayPayHandler hands to the Alipay SDK.
 */
package unnamed;

public final class AlipayOrderParam implements PayParam {
    public String orderInfo;

    public final void setOrderInfo(String info) {
        orderInfo = info;
    }
}
