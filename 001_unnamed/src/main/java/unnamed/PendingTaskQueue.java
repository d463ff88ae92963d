/*
 * Lazily created singleton holding a public list of ProgressAware entries, plus a static check for
 * unread chat messages.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PendingTaskQueue
{
    private static PendingTaskQueue instance;
    public List<ProgressAware> pending;

    private PendingTaskQueue()
    {
        this.pending = new ArrayList();
    }

    public static PendingTaskQueue getInstance()
    {
        if(instance == null)
            instance = new PendingTaskQueue();
        return instance;
    }

    public static boolean hasPendingTasks()
    {
        // Inside a room, that room's new messages are deleted from the chat database before the
        // cached count is read.
        if(UserSession.hasRoom())
            ChatDatabase.getInstance().deleteNewMsgs(UserSession.currentRoom.groupId);
        return ChatSessionCache.getNewMsgCount() > 0;
    }
}
