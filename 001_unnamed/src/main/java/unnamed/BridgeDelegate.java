/*
 * Contract driven by ActivityBridge: addListener runs at construction, bindActivity afterwards.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.AbsTitleActivity;

public interface BridgeDelegate {
    void addListener(SongListener listener);
    void bindActivity(AbsTitleActivity activity);
}
