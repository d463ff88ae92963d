package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The payment gateway's terminal id and client key, kept per IMSI and IMEI in a small database.
 */
final class TidStore extends SQLiteOpenHelper {
    private static final String DB_NAME = "msp.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "tb_tid";

    TidStore(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists " + TABLE
                + " (imsi text, imei text, tid text, key_tid text, primary key (imsi, imei))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists " + TABLE);
        onCreate(db);
    }

    /**
     * Replaces the pair stored for this IMSI and IMEI.
     */
    final void saveTid(String imsi, String imei, String tid, String clientKey) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("imsi", imsi);
        values.put("imei", imei);
        values.put("tid", tid);
        values.put("key_tid", clientKey);
        db.replace(TABLE, null, values);
    }

    /**
     * The stored tid and client key for this IMSI and IMEI, or null when none is stored.
     */
    final String[] loadTid(String imsi, String imei) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(TABLE, new String[] { "tid", "key_tid" }, "imsi=? and imei=?",
                new String[] { imsi, imei }, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                return new String[] { cursor.getString(0), cursor.getString(1) };
            }
            return null;
        } finally {
            cursor.close();
        }
    }
}
