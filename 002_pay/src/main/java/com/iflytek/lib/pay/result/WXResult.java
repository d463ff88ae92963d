/*
 * Empty result type; it adds nothing beyond the IResult marker.
 */
package com.iflytek.lib.pay.result;

public class WXResult implements IResult {

}
