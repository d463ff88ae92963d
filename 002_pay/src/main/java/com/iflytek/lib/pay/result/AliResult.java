package com.iflytek.lib.pay.result;

import android.text.TextUtils;

/**
 * The Alipay SDK's result string, "resultStatus={code};memo={...};result={...}", of which the pay
 * task reads the status code.
 */
public class AliResult implements IResult {

    private static final String STATUS_PREFIX = "resultStatus={";

    private String resultStatus;

    public AliResult(String rawResult) {
        super();
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }

        for (String part : rawResult.split(";")) {
            if (part.startsWith(STATUS_PREFIX) && part.endsWith("}")) {
                resultStatus = part.substring(STATUS_PREFIX.length(), part.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

}
