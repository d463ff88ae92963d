package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * String values kept on disk by key, in a table of DataManager's database, each with the time it
 * was written.
 */
final class DiskCache {

    private static DiskCache instance;

    private DiskCache() {
    }

    public static synchronized DiskCache getInstance() {
        if (instance == null) {
            instance = new DiskCache();
        }
        return instance;
    }

    private SQLiteDatabase open() {
        SQLiteDatabase db = DataManager.getInstance().database;
        db.execSQL("create table if not exists string_cache_tab(cacheKey text primary key,timestamp integer,value text);");
        return db;
    }

    /**
     * The stored entry, or null when the key was never written.
     */
    public synchronized CacheEntry getEntry(String key) {
        Cursor cursor = open().query("string_cache_tab", new String[]{"timestamp", "value"},
                "cacheKey=?", new String[]{key}, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                return new CacheEntry(cursor.getLong(0), cursor.getString(1));
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Writes the value with the current time, replacing an older one.
     */
    public synchronized void put(String key, String value) {
        ContentValues values = new ContentValues();
        values.put("cacheKey", key);
        values.put("timestamp", System.currentTimeMillis());
        values.put("value", value);
        open().replace("string_cache_tab", null, values);
    }

    public synchronized void clear() {
        open().delete("string_cache_tab", null, null);
    }
}
