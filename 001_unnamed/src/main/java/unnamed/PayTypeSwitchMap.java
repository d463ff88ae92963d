/*
 * Maps each PayType ordinal to a switch case number: HMCARD to 1 and ALIPAY to 2, while other
 * slots stay 0.
 */
package unnamed;

import com.iflytek.pay.PayType;

public final class PayTypeSwitchMap {
    public static final int[] $SwitchMap$com$iflytek$pay$PayType = new int[PayType.values().length];

    static {
        // A missing constant raises NoSuchFieldError, which is swallowed so the other mapping
        // still loads.
        try {
            $SwitchMap$com$iflytek$pay$PayType[PayType.HMCARD.ordinal()] = 1;
        } catch (NoSuchFieldError nosuchfielderror) { }
        try {
            $SwitchMap$com$iflytek$pay$PayType[PayType.ALIPAY.ordinal()] = 2;
        } catch (NoSuchFieldError nosuchfielderror1) { }
    }
}
