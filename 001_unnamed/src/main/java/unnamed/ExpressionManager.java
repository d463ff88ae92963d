package unnamed;

import android.content.Context;

import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.entitys.FaceDetailInfo;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads face packs one at a time and keeps the downloaded ones: each face file goes under the
 * app's files directory (face/PACK/), and its details into the face table with the pack as type.
 */
public final class ExpressionManager {

    private static ExpressionManager instance;

    /** Packs waiting for download, with their faces. */
    public final Map<String, List<FaceDetailInfo>> downloadQueue = new ConcurrentHashMap<String, List<FaceDetailInfo>>();
    /** Packs being downloaded now. */
    public final Map<String, List<FaceDetailInfo>> downloadingFaces = new ConcurrentHashMap<String, List<FaceDetailInfo>>();
    /** Packs whose download the user cancelled; the download stops at its next face. */
    public final Set<String> canceledFaces = Collections.synchronizedSet(new HashSet<String>());
    /** Runs the downloads, one after the other. */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** Hears the download progress; set while the face list screen is in front. */
    public DownloadListener listener;

    private ExpressionManager() {
    }

    public static synchronized ExpressionManager getInstance(Context context) {
        if (instance == null) {
            instance = new ExpressionManager();
        }
        return instance;
    }

    /**
     * Directory of a pack's face files.
     */
    static File getPackDir(String name) {
        return new File(new File(KtvApplication.getInstance().getFilesDir(), "face"), name);
    }

    public static boolean isDownloaded(String name) {
        return DatabaseHelper.getInstance().hasFacesOfType(name);
    }

    /**
     * Removes a downloaded pack: its faces from the table and the face map, and its files.
     *
     * @return true once removed
     */
    public static boolean deleteFace(String name) {
        List<String> codes = DatabaseHelper.getInstance().queryFaceGroups().get(name);
        if (codes != null) {
            for (String code : codes) {
                FaceUtils.faceMap.remove(code);
            }
        }
        DatabaseHelper.getInstance().deleteFacesByType(name);
        DateUtils.deleteRecursive(getPackDir(name));
        return true;
    }

    /**
     * The downloaded face codes by pack, for the chat face panel.
     */
    public static Map<String, List<String>> getExpressionGroups() {
        return DatabaseHelper.getInstance().queryFaceGroups();
    }
}
