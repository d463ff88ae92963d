package com.iflytek.lib.pay.task.params;

import com.iflytek.lib.pay.IPayParams;

/**
 * Parameter type for AliPayTask: the signed order string handed to the Alipay SDK.
 */
public class AliPayParams implements IPayParams {

    private String payInfo;

    public AliPayParams(String payInfo) {
        super();
        this.payInfo = payInfo;
    }

    public String getPayInfo() {
        return payInfo;
    }

}
