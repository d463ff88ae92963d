/*
 * Holds an order's service status and its description for JSON mapping.
 */
package com.iflytek.xmmusic.myorder;

import com.iflytek.utils.json.Jsonable;

public class OrderServeStatusBean implements Jsonable {

    private String  status;

    private String  statusDes;

}
