/*
 * Empty marker event; its type alone identifies it to subscribers.
 */
package com.iflytek.xmmusic.mall;

import com.iflytek.utils.json.Jsonable;

public class ShoppingCartInfoChangedMsg implements Jsonable {
}
