/*
 * Stand-in for the Alipay SDK's PayTask (not served). No payment can be made here: pay answers
 * unpaid, with the cancelled result ("resultStatus={6001};..."). Only a test's own call to
 * setPaidForTest(true) makes it answer paid ("resultStatus={9000};...").
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /** For tests only: true makes every later pay answer paid, false (the default) unpaid. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public String pay(String orderInfo) {
        if (paidForTest) {
            return "resultStatus={9000};memo={};result={}";
        }
        ResultStatus status = ResultStatus.CANCELED;
        return "resultStatus={" + status.a() + "};memo={" + status.b() + "};result={}";
    }
}
