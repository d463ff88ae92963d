/*
 * Runs splash-time setup: it initializes the default faces, creates the face temp directory when
 * the SD card is available, and fills the chat session cache from both chat databases only while
 * the cache holds no sorted sessions.
 */
package unnamed;

import com.iflytek.utils.SDCardManager;
import com.iflytek.xmmusic.activitys.SplashActivity;
import com.torbevo.kalaok.utils.Const;

public final class SplashStorageTask implements
        ExecutorTaskCallback<Void> {
    public SplashStorageTask(SplashActivity activity) {
    }

    @Override
    public final void execute() {
        FaceUtils.initDefaultFaces();
        if (SDCardManager.isAvailable())
            AppUtils.ensureDirectory(Const.faceTempDir);
        if (ChatSessionCache.getSortedSessions().size() == 0) {
            ChatSessionCache.setSessionCaches(PrivateChatDatabase.getInstance().getAllSessions(),
                    ChatDatabase.getInstance().loadSessions());
        }
    }
}
