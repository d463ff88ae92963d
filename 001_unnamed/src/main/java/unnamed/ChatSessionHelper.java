package unnamed;

/**
 * Chat state tied to the signed-in user.
 */
final class ChatSessionHelper {

    private ChatSessionHelper() {
    }

    /**
     * Empties the in-memory sessions on sign-out; the next user's sessions are read from the
     * stores again, since that happens only while the cache is empty.
     */
    public static void cleanChatSession() {
        ChatSessionCache.setSessionCaches(null, null);
    }
}
