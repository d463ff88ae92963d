/*
 * Tests PayProxy through a helper that supplies fixed parameters via IPayPre and collects the
 * IPayAfter result in a one-slot queue, waiting for it there. PayTask.setPaidForTest switches
 * whether the Alipay stub reports payment. The cases cover unpaid and paid answers, a null result
 * listener, and a null task or null parameters.
 */
package com.iflytek.lib.pay;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.iflytek.lib.pay.task.AliPayTask;
import com.iflytek.lib.pay.task.params.AliPayParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PayProxyTest {

    @After
    public void resetPayTask() {
        // setPaidForTest is called on the class, so the flag outlives a single test; clearing it
        // keeps paidAnswerMapsToSuccess from leaking into the others.
        PayTask.setPaidForTest(false);
    }

    private PayResult.PayResultStatus pay(IPayTask<AliPayParams> task, final AliPayParams params) throws Exception {
        final BlockingQueue<PayResult<AliPayParams>> results = new ArrayBlockingQueue<PayResult<AliPayParams>>(1);
        new PayProxy<AliPayParams>().pay(task, new PayProxy.IPayPre<AliPayParams>() {
            @Override
            public AliPayParams payPre() {
                return params;
            }
        }, new PayProxy.IPayAfter<AliPayParams>() {
            @Override
            public void payAfter(PayResult<AliPayParams> result) {
                results.add(result);
            }
        });
        // Waits at most ten seconds; on timeout poll returns null and getStatus throws, so the
        // test fails instead of hanging.
        return results.poll(10, TimeUnit.SECONDS).getStatus();
    }

    @Test
    public void aliPayThroughProxyAnswersUnpaidAsCancelled() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With the stub left unpaid, AliPayTask's answer is expected to come back as CANCEl.
        assertEquals(PayResult.PayResultStatus.CANCEl, pay(new AliPayTask(activity), new AliPayParams("order")));
    }

    @Test
    public void paidAnswerMapsToSuccess() throws Exception {
        PayTask.setPaidForTest(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(PayResult.PayResultStatus.SUCCESS, pay(new AliPayTask(activity), new AliPayParams("order")));
    }

    @Test
    public void paymentWithoutAResultListenerStillRuns() throws Exception {
        final BlockingQueue<AliPayParams> paid = new ArrayBlockingQueue<AliPayParams>(1);
        final AliPayParams params = new AliPayParams("order");
        new PayProxy<AliPayParams>().pay(new IPayTask<AliPayParams>() {
            @Override
            public PayResult<AliPayParams> pay(AliPayParams p) {
                paid.add(p);
                return new PayResult<AliPayParams>(PayResult.PayResultStatus.SUCCESS, p, "");
            }
        }, new PayProxy.IPayPre<AliPayParams>() {
            @Override
            public AliPayParams payPre() {
                return params;
            }
        }, null);
        // With a null IPayAfter, the test only checks that the task still ran and received the
        // same params object that payPre returned.
        assertEquals(params, paid.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void missingTaskOrParamsFails() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(PayResult.PayResultStatus.FAILED, pay(null, new AliPayParams("order")));
        // Both a null task and null params are expected to reach IPayAfter as FAILED rather than
        // throw.
        assertEquals(PayResult.PayResultStatus.FAILED, pay(new AliPayTask(activity), null));
    }
}
