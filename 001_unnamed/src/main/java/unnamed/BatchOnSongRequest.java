/*
 * Wraps a list of song ids, and via ensureParams creates a BatchOnSongCall for the batchOnSong API
 * that reads that list.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

public final class BatchOnSongRequest implements RequestFactory<BaseResultJson> {
    List<String> songIds;

    public BatchOnSongRequest(List<String> songIds2) {
        this.songIds = songIds2;
    }

    @Override
    public final ApiRequest<BaseResultJson> ensureParams() {
        return new BatchOnSongCall(this, "batchOnSong");
    }
}
