package unnamed;

import com.iflytek.chat.entitys.ChattingData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * In-memory chat sessions (the latest message of each conversation) over the two stores: group
 * chats (type 2, keyed by groupId) in ChatDatabase and one-to-one chats (any other type, keyed by
 * the peer's uid) in PrivateChatDatabase. Every change is written through to the store.
 */
public final class ChatSessionCache {

    private static final Map<Long, ChattingData> privateSessions = new Hashtable<Long, ChattingData>();
    private static final Map<Long, ChattingData> groupSessions = new Hashtable<Long, ChattingData>();

    private ChatSessionCache() {
    }

    /**
     * Replaces both caches with the sessions read from the stores.
     */
    public static synchronized void setSessionCaches(Map<Long, ChattingData> privates, Map<Long, ChattingData> groups) {
        privateSessions.clear();
        groupSessions.clear();
        if (privates != null) {
            privateSessions.putAll(privates);
        }
        if (groups != null) {
            groupSessions.putAll(groups);
        }
    }

    /**
     * Every session, newest first.
     */
    public static synchronized List<ChattingData> getSortedSessions() {
        List<ChattingData> sessions = new ArrayList<ChattingData>(privateSessions.values());
        sessions.addAll(groupSessions.values());
        Collections.sort(sessions, new Comparator<ChattingData>() {
            @Override
            public int compare(ChattingData lhs, ChattingData rhs) {
                return lhs.updataTime == rhs.updataTime ? 0 : (lhs.updataTime > rhs.updataTime ? -1 : 1);
            }
        });
        return sessions;
    }

    public static synchronized ChattingData getSession(long id, int type) {
        return sessions(type).get(id);
    }

    /**
     * Stores the message as its conversation's session.
     */
    public static synchronized void saveSession(ChattingData data) {
        long id = talkIdOf(data);
        sessions(data.type).put(id, data);
        if (isGroup(data.type)) {
            ChatDatabase.getInstance().saveSession(id, data);
        } else {
            PrivateChatDatabase.getInstance().saveSession(id, data);
        }
    }

    /**
     * Same as saveSession, for a message that came in.
     */
    public static void updateConversation(ChattingData data) {
        saveSession(data);
    }

    public static synchronized void removeSession(ChattingData data) {
        long id = talkIdOf(data);
        sessions(data.type).remove(id);
        if (isGroup(data.type)) {
            ChatDatabase.getInstance().deleteSession(id);
        } else {
            PrivateChatDatabase.getInstance().deleteSession(id);
        }
    }

    /**
     * Removes every session and every new-message mark; the messages themselves stay stored.
     */
    public static synchronized void clearAll() {
        for (Long groupId : groupSessions.keySet()) {
            ChatDatabase.getInstance().deleteSession(groupId);
        }
        PrivateChatDatabase.getInstance().deleteAllSessions();
        PrivateChatDatabase.getInstance().deleteAllGroupNewMsgs();
        privateSessions.clear();
        groupSessions.clear();
    }

    public static synchronized void updateMsgMode(long id, int msgMode, int type) {
        ChattingData session = sessions(type).get(id);
        if (session != null) {
            session.msgMode = msgMode;
            if (isGroup(type)) {
                ChatDatabase.getInstance().saveSession(id, session);
            } else {
                PrivateChatDatabase.getInstance().saveSession(id, session);
            }
        }
    }

    // ---- messages

    /**
     * Stores the message under its conversation; a message already stored is not added twice.
     */
    public static synchronized void saveChatMsg(ChattingData data) {
        if (isDuplicate(data)) {
            return;
        }
        long id = talkIdOf(data);
        if (isGroup(data.type)) {
            PrivateChatDatabase.getInstance().saveGroupMsg(id, data);
        } else {
            PrivateChatDatabase.getInstance().saveMsg(id, data);
        }
    }

    /**
     * Same as saveChatMsg, for a message that came in.
     */
    public static void saveMessage(ChattingData data) {
        saveChatMsg(data);
    }

    public static synchronized boolean isDuplicate(ChattingData data) {
        if (isGroup(data.type)) {
            return ChatDatabase.getInstance().hasMsg(data.msgId);
        }
        return PrivateChatDatabase.getInstance().hasMsg(data.msgId);
    }

    /**
     * Rewrites a stored message, e.g. after its send status changed.
     */
    public static synchronized void updateChatMsg(ChattingData data) {
        if (isGroup(data.type)) {
            ChatDatabase.getInstance().updateMsg(data);
        } else {
            PrivateChatDatabase.getInstance().updateMsg(data);
        }
    }

    public static synchronized void deleteChatMsgById(long msgId, int type) {
        if (isGroup(type)) {
            ChatDatabase.getInstance().deleteMsgById(msgId);
        } else {
            PrivateChatDatabase.getInstance().deleteMsgById(msgId);
        }
    }

    public static synchronized void deleteChatMsgs(long id, int type) {
        if (isGroup(type)) {
            ChatDatabase.getInstance().deleteGroupMsgs(id);
        } else {
            PrivateChatDatabase.getInstance().deleteMsgs(id);
        }
    }

    /**
     * Number of 20-message pages of the conversation.
     */
    public static int getChatPageCount(long id, int type) {
        if (isGroup(type)) {
            return ChatDatabase.getInstance().getPageCount(id, 20);
        }
        return PrivateChatDatabase.getInstance().getPageCount(id);
    }

    /**
     * One 1-based page of the conversation; null when the page is empty.
     */
    public static List<ChattingData> getChatMsgs(long id, int page, int type) {
        if (isGroup(type)) {
            return ChatDatabase.getInstance().loadMsgs(id, 20, page);
        }
        return PrivateChatDatabase.getInstance().loadMsgs(id, page);
    }

    // ---- new-message marks

    /**
     * Marks the message as new in its conversation.
     */
    public static synchronized void updateUnreadCount(ChattingData data) {
        long id = talkIdOf(data);
        if (isGroup(data.type)) {
            PrivateChatDatabase.getInstance().addGroupNewMsg(id, data.msgId);
        } else {
            PrivateChatDatabase.getInstance().addNewMsg(id, data.msgId);
        }
    }

    public static int getNewMsgCountOf(ChattingData data) {
        long id = talkIdOf(data);
        if (isGroup(data.type)) {
            return ChatDatabase.getInstance().countNewMsgs(id);
        }
        return PrivateChatDatabase.getInstance().countNewMsgs(id);
    }

    /**
     * New messages over all sessions.
     */
    public static int getNewMsgCount() {
        int count = 0;
        for (ChattingData session : getSortedSessions()) {
            count += getNewMsgCountOf(session);
        }
        return count;
    }

    public static synchronized void clearNewMsg(long id, int type) {
        if (isGroup(type)) {
            ChatDatabase.getInstance().deleteNewMsgs(id);
        } else {
            PrivateChatDatabase.getInstance().deleteNewMsgs(id);
        }
    }

    public static void clearNewMsgOf(ChattingData data) {
        clearNewMsg(talkIdOf(data), data.type);
    }

    private static boolean isGroup(int type) {
        return type == 2;
    }

    private static Map<Long, ChattingData> sessions(int type) {
        return isGroup(type) ? groupSessions : privateSessions;
    }

    /**
     * The conversation a message belongs to: the group for a group message, otherwise the other
     * side of a one-to-one chat.
     */
    private static long talkIdOf(ChattingData data) {
        if (isGroup(data.type)) {
            return Long.parseLong(data.groupId);
        }
        String self = String.valueOf(UserSession.currentUser.uid);
        String peer = self.equals(data.from) ? data.to : data.from;
        if (peer == null && data.userInfo != null) {
            return data.userInfo.uid;
        }
        return Long.parseLong(peer);
    }
}
