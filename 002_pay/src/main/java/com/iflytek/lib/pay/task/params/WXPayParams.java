/*
 * Parameter type for WXPayTask; it declares no fields.
 */
package com.iflytek.lib.pay.task.params;

import com.iflytek.lib.pay.IPayParams;

public class WXPayParams implements IPayParams {

}
