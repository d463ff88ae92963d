package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Creates the one-to-one chat tables in DataManager's shared database: sessions keyed by the
 * peer's uid, their messages, new-message rows and contacts. Every statement uses "if not
 * exists", so calling them again keeps existing rows.
 */
public final class SessionRegistry {
    private static SessionRegistry instance;

    private SQLiteDatabase db;

    private SessionRegistry() {
        db = DataManager.getInstance().database;
    }

    public static SessionRegistry getInstance() {
        synchronized (SessionRegistry.class) {
            // Rebuilt when ChatDatabase.close() has closed the shared database meanwhile.
            if (null == instance || !instance.db.isOpen()) {
                instance = new SessionRegistry();
            }
        }
        return instance;
    }

    public final void createSessionTable() {
        db.execSQL("create table if not exists chat_session_tab(uid integer primary key,data blob);");
    }

    public final void createMessageTable() {
        db.execSQL("create table if not exists chat_msg_tab(id integer primary key autoincrement,uid integer,msgId integer,data blob);");
    }

    public final void createNewMessageTable() {
        db.execSQL("create table if not exists chat_new_msg_tab(id integer primary key autoincrement,uid integer,msgId integer);");
    }

    public final void createContactTable() {
        db.execSQL("create table if not exists chat_contact_tab(uid integer primary key,data blob);");
    }
}
