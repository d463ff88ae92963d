/*
 * An empty Jsonable type with no fields, so its class alone carries any meaning.
 */
package com.iflytek.xmmusic.roomorder;

import com.iflytek.utils.json.Jsonable;

public class RoomOrderInvalidMsg implements Jsonable {
}
