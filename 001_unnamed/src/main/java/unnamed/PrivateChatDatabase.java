package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSON;
import com.iflytek.chat.entitys.ChattingData;
import com.iflytek.chat.entitys.NewUnreadSystemInfo;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Singleton over DataManager's shared database for one-to-one chats and system messages: private
 * sessions keyed by the peer's uid, their messages and new-message rows, and the system messages
 * keyed by msgid. It also adds rows to ChatDatabase's group message tables, which that class only
 * reads. Every ChattingData is stored as fastjson text.
 */
public class PrivateChatDatabase {

    /** Messages per page, as in ChatDatabase. */
    private static final int PAGE_SIZE = 20;

    private static PrivateChatDatabase instance;
    SQLiteDatabase db;

    private PrivateChatDatabase() {
        // ChatDatabase creates the group tables and, through SessionRegistry, the one-to-one
        // tables this class reads and writes.
        ChatDatabase.getInstance();
        db = DataManager.getInstance().database;
        db.execSQL("create table if not exists system_msg_tab(msgid text primary key,timestamp integer,data blob);");
    }

    public static PrivateChatDatabase getInstance() {
        synchronized (PrivateChatDatabase.class) {
            // Rebuilt when ChatDatabase.close() has closed the shared database meanwhile.
            if (null == instance || !instance.db.isOpen()) {
                instance = new PrivateChatDatabase();
            }
        }
        return instance;
    }

    // ---- private sessions

    /**
     * Maps the peer's uid to its session; empty, never null, when there are none.
     */
    public synchronized Hashtable<Long, ChattingData> getAllSessions() {
        Hashtable<Long, ChattingData> sessions = new Hashtable<Long, ChattingData>();
        Cursor cursor = db.query("chat_session_tab", null, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long uid = cursor.getLong(cursor.getColumnIndex("uid"));
                ChattingData session = JSON.parseObject(cursor.getString(cursor.getColumnIndex("data")), ChattingData.class);
                if (session != null) {
                    sessions.put(uid, session);
                }
            }
        } finally {
            cursor.close();
        }
        return sessions;
    }

    /**
     * Upsert keyed by the peer's uid.
     */
    public synchronized void saveSession(long uid, ChattingData chattingData) {
        ContentValues values = new ContentValues();
        values.put("data", JSON.toJSONString(chattingData));
        if (db.update("chat_session_tab", values, "uid=?", new String[]{String.valueOf(uid)}) <= 0) {
            values.put("uid", uid);
            db.insert("chat_session_tab", null, values);
        }
    }

    public synchronized void deleteSession(long uid) {
        db.delete("chat_session_tab", "uid=?", new String[]{String.valueOf(uid)});
    }

    public synchronized void deleteAllSessions() {
        db.delete("chat_session_tab", null, null);
        db.delete("chat_new_msg_tab", null, null);
    }

    // ---- private messages

    public synchronized void saveMsg(long uid, ChattingData chattingData) {
        ContentValues values = new ContentValues();
        values.put("uid", uid);
        values.put("msgId", chattingData.msgId);
        values.put("data", JSON.toJSONString(chattingData));
        db.insert("chat_msg_tab", null, values);
    }

    public synchronized void updateMsg(ChattingData chattingData) {
        ContentValues values = new ContentValues();
        values.put("data", JSON.toJSONString(chattingData));
        db.update("chat_msg_tab", values, "msgId=?", new String[]{String.valueOf(chattingData.msgId)});
    }

    public synchronized void deleteMsgs(long uid) {
        db.delete("chat_msg_tab", "uid=?", new String[]{String.valueOf(uid)});
    }

    public synchronized void deleteMsgById(long msgId) {
        db.delete("chat_msg_tab", "msgId=?", new String[]{String.valueOf(msgId)});
    }

    public synchronized boolean hasMsg(long msgId) {
        return count("chat_msg_tab", "msgId=?", String.valueOf(msgId)) > 0;
    }

    /**
     * Pages of 20, rounded up; 0 when the chat has no messages.
     */
    public int getPageCount(long uid) {
        return (count("chat_msg_tab", "uid=?", String.valueOf(uid)) + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    /**
     * One 1-based page in storage order; null for page <= 0 or an empty page.
     */
    public synchronized List<ChattingData> loadMsgs(long uid, int page) {
        if (page <= 0) {
            return null;
        }
        Cursor cursor = db.rawQuery("select data from chat_msg_tab where uid=? order by id limit ?,?",
                new String[]{String.valueOf(uid), String.valueOf((page - 1) * PAGE_SIZE), String.valueOf(PAGE_SIZE)});
        return readMsgs(cursor);
    }

    // ---- new-message marks of private chats

    public synchronized void addNewMsg(long uid, long msgId) {
        ContentValues values = new ContentValues();
        values.put("uid", uid);
        values.put("msgId", msgId);
        db.insert("chat_new_msg_tab", null, values);
    }

    public int countNewMsgs(long uid) {
        return count("chat_new_msg_tab", "uid=?", String.valueOf(uid));
    }

    public synchronized void deleteNewMsgs(long uid) {
        db.delete("chat_new_msg_tab", "uid=?", new String[]{String.valueOf(uid)});
    }

    // ---- rows added to ChatDatabase's group tables

    public synchronized void saveGroupMsg(long groupId, ChattingData chattingData) {
        ContentValues values = new ContentValues();
        values.put("groupId", groupId);
        values.put("msgId", chattingData.msgId);
        values.put("data", JSON.toJSONString(chattingData));
        db.insert("group_msg_chat_tab", null, values);
    }

    public synchronized void addGroupNewMsg(long groupId, long msgId) {
        ContentValues values = new ContentValues();
        values.put("groupId", groupId);
        values.put("msgId", msgId);
        db.insert("group_new_msg_tab", null, values);
    }

    public synchronized void deleteAllGroupNewMsgs() {
        db.delete("group_new_msg_tab", null, null);
    }

    // ---- system messages

    public synchronized boolean hasSystemMsg(String msgid) {
        return count("system_msg_tab", "msgid=?", msgid) > 0;
    }

    /**
     * Upsert keyed by msgid.
     */
    public synchronized void saveSystemMsg(String msgid, NewUnreadSystemInfo info) {
        ContentValues values = new ContentValues();
        values.put("timestamp", info.timestamp);
        values.put("data", JSON.toJSONString(info));
        if (db.update("system_msg_tab", values, "msgid=?", new String[]{msgid}) <= 0) {
            values.put("msgid", msgid);
            db.insert("system_msg_tab", null, values);
        }
    }

    /**
     * Every system message, oldest first.
     */
    public synchronized List<NewUnreadSystemInfo> getAllSystemMsgs() {
        Cursor cursor = db.rawQuery("select data from system_msg_tab order by timestamp", null);
        return readSystemMsgs(cursor);
    }

    public int getSystemMsgPageCount() {
        return (count("system_msg_tab", null) + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    /**
     * One 1-based page of system messages, oldest first; empty for page <= 0.
     */
    public synchronized List<NewUnreadSystemInfo> getSystemMsgPage(int page) {
        if (page <= 0) {
            return new ArrayList<NewUnreadSystemInfo>();
        }
        Cursor cursor = db.rawQuery("select data from system_msg_tab order by timestamp limit ?,?",
                new String[]{String.valueOf((page - 1) * PAGE_SIZE), String.valueOf(PAGE_SIZE)});
        return readSystemMsgs(cursor);
    }

    /**
     * Clears the singleton; the shared database is closed by ChatDatabase.close().
     */
    public synchronized void close() {
        db = null;
        instance = null;
    }

    private synchronized int count(String table, String selection, String... args) {
        Cursor cursor = db.query(table, new String[]{"count(*)"}, selection, selection == null ? null : args, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    private List<ChattingData> readMsgs(Cursor cursor) {
        List<ChattingData> msgs = new ArrayList<ChattingData>();
        try {
            while (cursor.moveToNext()) {
                ChattingData msg = JSON.parseObject(cursor.getString(0), ChattingData.class);
                if (msg != null) {
                    msgs.add(msg);
                }
            }
        } finally {
            cursor.close();
        }
        return msgs.isEmpty() ? null : msgs;
    }

    private List<NewUnreadSystemInfo> readSystemMsgs(Cursor cursor) {
        List<NewUnreadSystemInfo> msgs = new ArrayList<NewUnreadSystemInfo>();
        try {
            while (cursor.moveToNext()) {
                NewUnreadSystemInfo msg = JSON.parseObject(cursor.getString(0), NewUnreadSystemInfo.class);
                if (msg != null) {
                    msgs.add(msg);
                }
            }
        } finally {
            cursor.close();
        }
        return msgs;
    }
}
