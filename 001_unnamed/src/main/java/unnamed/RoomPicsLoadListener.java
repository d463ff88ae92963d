/*
 * Receives the room picture entities once they are loaded.
 */
package unnamed;

import com.torbevo.kalaok.entitys.RoomPicEntity;

import java.util.ArrayList;

public interface RoomPicsLoadListener {
    public abstract void onPicsLoaded(ArrayList<RoomPicEntity> result);

}
