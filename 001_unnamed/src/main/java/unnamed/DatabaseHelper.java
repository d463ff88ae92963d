/*
 * Face rows live in the table face_tab of the database held by DataManager's singleton. Each
 * public method reaches the table through open(), so no call order is needed, and all of them
 * synchronize on the one shared instance, so reads and writes from different threads never
 * interleave. Writes replace a face row by type and code; reads sort by id, the order rows were
 * inserted.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSON;
import com.torbevo.kalaok.entitys.FaceDbEntity;
import com.torbevo.kalaok.entitys.FaceDetailInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The face table in DataManager's database: one row per face, keyed by pack type and code, the
 * details kept as fastjson text.
 */
final class DatabaseHelper {

    private static DatabaseHelper instance;

    private DatabaseHelper() {
    }

    public static synchronized DatabaseHelper getInstance() {
        if (instance == null) {
            instance = new DatabaseHelper();
        }
        return instance;
    }

    private SQLiteDatabase open() {
        SQLiteDatabase db = DataManager.getInstance().database;
        // Runs on every call; "if not exists" makes it a no-op once the table is there.
        db.execSQL("create table if not exists face_tab(id integer primary key autoincrement,type text,code text,data text);");
        return db;
    }

    public synchronized void deleteFacesByType(String type) {
        open().delete("face_tab", "type=?", new String[]{type});
    }

    /**
     * Stores the faces in one transaction; a face with the same type and code is replaced.
     */
    public synchronized void insertFaces(List<FaceDbEntity> faces) {
        SQLiteDatabase db = open();
        db.beginTransaction();
        try {
            for (FaceDbEntity face : faces) {
                // The table has no unique key on type and code, so this delete is what keeps one
                // row per face; without it a re-stored face would be listed twice.
                db.delete("face_tab", "type=? and code=?", new String[]{face.type, face.code});
                ContentValues values = new ContentValues();
                values.put("type", face.type);
                values.put("code", face.code);
                values.put("data", JSON.toJSONString(face.info));
                db.insert("face_tab", null, values);
            }
            // Without this mark, endTransaction rolls back every insert and delete of the batch.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * All stored faces in insertion order; empty when there are none.
     */
    public synchronized List<FaceDetailInfo> queryFaces() {
        List<FaceDetailInfo> faces = new ArrayList<FaceDetailInfo>();
        Cursor cursor = open().query("face_tab", new String[]{"data"}, null, null, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                FaceDetailInfo info = JSON.parseObject(cursor.getString(0), FaceDetailInfo.class);
                // Rows whose text parses to null are skipped, so the list may be shorter than the
                // row count.
                if (info != null) {
                    faces.add(info);
                }
            }
        } finally {
            cursor.close();
        }
        return faces;
    }

    /**
     * Face codes by pack type, packs and faces in insertion order.
     */
    public synchronized Map<String, List<String>> queryFaceGroups() {
        // LinkedHashMap keeps packs in the order their first row appears, e.g. rows
        // (a,1),(b,2),(a,3) give {a:[1,3], b:[2]}.
        Map<String, List<String>> groups = new LinkedHashMap<String, List<String>>();
        Cursor cursor = open().query("face_tab", new String[]{"type", "code"}, null, null, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                String type = cursor.getString(0);
                List<String> codes = groups.get(type);
                if (codes == null) {
                    codes = new ArrayList<String>();
                    groups.put(type, codes);
                }
                codes.add(cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
        return groups;
    }

    public synchronized boolean hasFacesOfType(String type) {
        // The limit "1" reads at most one row; moveToFirst is true exactly when one exists.
        Cursor cursor = open().query("face_tab", new String[]{"id"}, "type=?", new String[]{type}, null, null, null, "1");
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }
}
