package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.entitys.FaceDetailInfo;

import java.util.List;

/**
 * Owns the app's local database file, shared by the chat stores and the face table. Each store
 * creates its own tables with "create table if not exists".
 */
public class BaseDataManager {

    private static final String DB_NAME = "ktv_data.db";

    private static DataManager instance;

    public SQLiteDatabase database;

    public BaseDataManager() {
        database = KtvApplication.getInstance().openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
    }

    public static synchronized DataManager getInstance() {
        if (instance == null || instance.database == null || !instance.database.isOpen()) {
            instance = new DataManager();
        }
        return instance;
    }

    /**
     * Drops the shared instance; the next getInstance() opens the file again.
     */
    public static synchronized void release() {
        if (instance != null && instance.database != null && instance.database.isOpen()) {
            instance.database.close();
        }
        instance = null;
    }

    /**
     * Every face stored in the face table.
     */
    public List<FaceDetailInfo> getFaceList() {
        return DatabaseHelper.getInstance().queryFaces();
    }
}
