/*
 * Receives the room type data for an order once loaded.
 */
package unnamed;

import com.iflytek.xmmusic.ktv.reserve.roomtypelist.RoomTypesForOrder;

public abstract interface RoomTypesLoadListener
{
  public abstract void onRoomTypesLoaded(RoomTypesForOrder result);
}
