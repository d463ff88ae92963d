package unnamed;

import com.torbevo.kalaok.entitys.RoomInfo;

/**
 * Enters a room once the user confirmed leaving the current one.
 */
public interface EntryRoomHelper {
    /**
     * @param saveRoom whether the room is kept as the last entered one
     * @return true when the room was entered
     */
    boolean triggerEntry(RoomInfo room, boolean saveRoom);
}
