/*
 * Jsonable message type that carries no fields.
 */
package com.iflytek.xmmusic.roomorder;

import com.iflytek.utils.json.Jsonable;

public class RoomChangeMsg implements Jsonable {

}
