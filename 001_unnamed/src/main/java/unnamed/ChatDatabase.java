/*
 * Singleton that stores group chat data in the SQLite database taken from DataManager. Sessions
 * and messages are saved as fastjson JSON of ChattingData in a data column, and loadSessions and
 * loadMsgs parse them back. The constructor creates three tables (sessions keyed by groupId,
 * per-group messages with an autoincrement id, and new-message marks), then has SessionRegistry
 * create its own tables. Most methods are synchronized on the instance, but deleteNewMsgs,
 * getPageCount and countNewMsgs are not. close() resets the singleton, so the next getInstance
 * builds a fresh one over DataManager's database.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSON;
import com.iflytek.chat.entitys.ChattingData;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class ChatDatabase {

    /**
     * Null until the first getInstance call, and null again after close.
     */
    private static ChatDatabase instance;
    SQLiteDatabase db;
    /**
     * Shared ContentValues filled only by deleteSession; the other writers build a local one per
     * call.
     */
    ContentValues values = new ContentValues();
    private DataManager dataManager;

    /**
     * The three CREATE statements share one transaction, so if one throws, the transaction ends
     * without success and the others are rolled back. The SessionRegistry calls run afterwards,
     * outside it.
     */
    private ChatDatabase() {
        dataManager = DataManager.getInstance();
        db = dataManager.database;
        String sql = "create table if not exists group_session_tab( groupId integer primary key,data blob);";
        db.beginTransaction();
        try {
            db.execSQL(sql);
            sql = "create table if not exists group_msg_chat_tab(id integer primary key autoincrement,groupId integer,msgId integer,data blob);";
            db.execSQL(sql);
            sql = "create table if not exists group_new_msg_tab(id integer primary key,groupId integer,msgId integer);";
            db.execSQL(sql);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        SessionRegistry registry = SessionRegistry.getInstance();
        registry.createSessionTable();
        registry.createMessageTable();
        registry.createNewMessageTable();
        registry.createContactTable();
    }

    public static ChatDatabase getInstance() {
        // Locking on the class object keeps two threads from both constructing an instance on the
        // first call.
        synchronized (ChatDatabase.class) {
            if (null == instance) {
                instance = new ChatDatabase();
            }
        }
        return instance;
    }

    /**
     * Upsert: update the row for groupId, and insert only if no row changed. For example, the
     * first save for group 7 updates 0 rows and inserts (7, json), and a later save updates that
     * row. Any exception is swallowed, and the transaction then ends unmarked, so the write is
     * rolled back.
     */
    public synchronized void saveSession(long groupId, ChattingData chattingData) {
        ContentValues values = new ContentValues();
        try {
            db.beginTransaction();
            values.put("data", JSON.toJSONString(chattingData));
            if (db.update("group_session_tab", values, "groupId=?", new String[]{groupId + ""}) <= 0) {
                values.put("groupId", groupId);
                db.insert("group_session_tab", null, values);
            }

            db.setTransactionSuccessful();
        } catch (Exception e) {
            // a session that cannot be saved is dropped silently
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Rewrites the JSON of the row matching both the message's groupId string and its msgId; if no
     * row matches, nothing is written and no row is inserted.
     */
    public synchronized void updateMsg(ChattingData chattingData) {
        ContentValues values = new ContentValues();
        try {
            db.beginTransaction();
            values.put("data", JSON.toJSONString(chattingData));
            db.update("group_msg_chat_tab", values, "groupId=? and msgId=?", new String[]{chattingData.groupId, String.valueOf(chattingData.msgId)});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public synchronized void deleteSession(long groupId) {
        values.clear();
        values.put("groupId", groupId);
        db.beginTransaction();
        try {
            db.delete("group_session_tab", "groupId=?", new String[]{groupId + ""});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public synchronized void deleteGroupMsgs(long groupId) {
        db.beginTransaction();
        try {
            db.delete("group_msg_chat_tab", "groupId=?", new String[]{groupId + ""});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public synchronized void deleteMsgById(long msgId) {
        db.beginTransaction();
        try {
            db.delete("group_msg_chat_tab", "msgId=?", new String[]{msgId + ""});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void deleteNewMsgs(long groupId) {
        db.beginTransaction();
        try {
            db.delete("group_new_msg_tab", "groupId=?", new String[]{groupId + ""});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Matches msgId across all groups; the transaction only wraps the read.
     */
    public synchronized boolean hasMsg(long msgId) {
        Cursor c = null;
        try {
            db.beginTransaction();
            c = db.query("group_msg_chat_tab", null, "msgId=?", new String[]{String.valueOf(msgId)}, null, null, null);
            db.setTransactionSuccessful();
            return c.getCount() > 0;
        } finally {
            c.close();
            db.endTransaction();
        }
    }

    /**
     * Returns a map of groupId to parsed session; an empty table gives an empty map, never null.
     */
    public synchronized Hashtable<Long, ChattingData> loadSessions() {
        Hashtable<Long, ChattingData> sessions = new Hashtable<Long, ChattingData>();
        Cursor cursor = db.query("group_session_tab", null, null, null, null, null, null);
        try {
            int len = cursor.getCount();
            if (len == 0)
                return sessions;
            cursor.moveToFirst();
            for (int i = 0; i < len; i++) {
                // Column indexes are looked up on every row, so the result does not depend on
                // column order.
                int groupIdIndex = cursor.getColumnIndex("groupId");
                long groupId = cursor.getLong(groupIdIndex);
                int dataIndex = cursor.getColumnIndex("data");
                String json = cursor.getString(dataIndex);
                ChattingData session = JSON.parseObject(json, ChattingData.class);
                sessions.put(groupId, session);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            // on a bad row the sessions read so far are returned
        } finally {
            cursor.close();
        }
        return sessions;
    }

    // pages always hold 20 messages
    public int getPageCount(long groupId, int pagesize) {
        Cursor cursor = db.query("group_msg_chat_tab", null, "groupId=?", new String[]{groupId + ""}, null, null, null);
        try {
            // The float division is rounded up, so a partial last page counts: 45 rows give 45/20
            // = 2.25, which becomes 3 pages, and 0 rows give 0.
            return (int) Math.ceil((float) cursor.getCount() / 20.0f);
        } finally {
            cursor.close();
        }
    }

    // page is 1-based; returns null for page <= 0 or an empty page
    public synchronized List<ChattingData> loadMsgs(long groupId, int pagesize, int page) {
        if (page <= 0)
            return null;
        List<ChattingData> msgs = new ArrayList<ChattingData>();
        String sql = "select  * from group_msg_chat_tab where groupId=?  limit ?,?";
        // LIMIT offset,count with offset (page-1)*20: page 3 becomes offset 40, which covers the
        // 41st to the 60th matching rows.
        String[] arg = new String[]{String.valueOf(groupId), String.valueOf((page - 1) * 20), "20"};
        Cursor cursor = db.rawQuery(sql, arg);
        try {
            int len = cursor.getCount();
            if (len == 0)
                return null;
            cursor.moveToFirst();
            for (int i = 0; i < len; i++) {
                int dataIndex = cursor.getColumnIndex("data");
                String json = cursor.getString(dataIndex);
                ChattingData msg = JSON.parseObject(json, ChattingData.class);
                msgs.add(msg);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            // On a parse error the exception is printed and the messages read so far are returned.
            System.out.println(e.toString());
        } finally {
            cursor.close();
        }
        return msgs;
    }

    /**
     * Counts the new-message mark rows for the group; the query runs inside a transaction, while
     * getCount and close run after it has ended.
     */
    public int countNewMsgs(long groupId) {
        db.beginTransaction();

        Cursor cursor = null;
        try {
            cursor = db.query("group_new_msg_tab", null, "groupId=?", new String[]{groupId + ""}, null, null, null);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * The database is closed only if it is still open. Clearing instance makes the next
     * getInstance run the constructor again, which takes DataManager's database anew after
     * release.
     */
    public synchronized void close() {
        if (null != db && db.isOpen()) {
            db.close();
        }
        DataManager.release();
        db = null;
        instance = null;
    }
}
