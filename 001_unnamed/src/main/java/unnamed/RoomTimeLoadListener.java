/*
 * Receives the room time data for an order once loaded.
 */
package unnamed;

import com.iflytek.xmmusic.ktv.reserve.roomtimelist.RoomTimeForOrder;

public abstract interface RoomTimeLoadListener
{
  public abstract void onRoomTimeLoaded(RoomTimeForOrder result);
}
