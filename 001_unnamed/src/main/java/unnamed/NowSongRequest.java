/*
 * Factory for the "nowSong" task; it carries no parameters.
 */
package unnamed;

import com.iflytek.req.factory.bean.NowSong;

public final class NowSongRequest implements RequestFactory<NowSong> {
    @Override
    public final ApiRequest<NowSong> ensureParams() {
        return new NowSongTask(this, "nowSong");
    }
}
