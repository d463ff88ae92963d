/*
 * Runs a payment in the background: on a worker thread it gets parameters from IPayPre, passes
 * them to the IPayTask, and hands the PayResult to IPayAfter on that same worker thread. A null
 * task, a null IPayPre or null parameters ends the run early with a FAILED result that carries a
 * message and no params. IPayAfter may be null, in which case nothing is reported.
 */
package com.iflytek.lib.pay;

import com.iflytek.lib.pay.utils.AsyncTaskUtils;

/**
 *  @描述 支付任务代理类
 *         pay方法属于异步任务调用，返回的是void，如需获得结果请使用IPayAfter接口（在非UI线程中回调）
 */
public class PayProxy<T extends IPayParams> {


    /**
     *<功能描述>
     * 在后台线程中通过IPayPre获取支付参数并执行支付任务，结果通过IPayAfter回调，
     * IPayPre的回调在非UI线程中执行，可进行网络请求
     *
     * @param payTask
     * @param payPreAction
     * @param action
     */
    public void pay(final IPayTask<T> payTask,final IPayPre<T> payPreAction, final IPayAfter<T> action){

        // Each call builds its own AsyncTaskUtils, so separate pay calls do not queue behind one
        // another; its constructor creates a Handler, so pay must be called on a thread that has a
        // Looper.
        new AsyncTaskUtils<Void>()
                .sumitTask(new AsyncTaskUtils.INoUiTaskListener<Void>() {
                    @Override
                    public void onTask() {

                        if (null == payTask) {
                            if (null != action) {
                                action.payAfter(new PayResult<T>(PayResult.PayResultStatus.FAILED,null,"pay task can`t be null !"));
                            }
                            return;
                        }

                        if (null == payPreAction) {
                            if (null != action) {
                                action.payAfter(new PayResult<T>(PayResult.PayResultStatus.FAILED,null,"IPayPre can`t be null !"));
                            }

                            return;
                        }

                        // payPre runs on the worker thread, so it may block, for example on a
                        // network request.
                        T params =  payPreAction.payPre();

                        if (null == params) {
                            if (null != action) {
                                action.payAfter(new PayResult<T>(PayResult.PayResultStatus.FAILED,null,"IPayPre should return a param that not null !"));
                            }
                            return;
                        }

                        // payTask.pay is always called; the result is reported only when action
                        // is non-null.
                        PayResult<T> result = payTask.pay(params);
                        if (null != action) {
                            action.payAfter(result);
                        }
                    }
                });
    }

    public static interface IPayPre<T extends IPayParams> {

        T payPre();

    }

    public static interface IPayAfter<T extends IPayParams> {

        void payAfter(PayResult<T> result);

    }

}
