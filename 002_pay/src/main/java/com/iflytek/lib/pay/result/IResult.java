/*
 * Marker type shared by the payment result classes in this package.
 */
package com.iflytek.lib.pay.result;

public interface IResult {

}
