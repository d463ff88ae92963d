/*
 * Empty event posted when the cart item count changes; MallActivity refreshes its badge.
 */
package com.iflytek.xmmusic.mall;

import com.iflytek.utils.json.Jsonable;

public class ShopCartNumChangeEventMsg implements Jsonable {
}
