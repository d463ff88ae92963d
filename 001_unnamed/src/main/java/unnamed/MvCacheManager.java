package unnamed;

import com.torbevo.kalaok.utils.Const;

import java.io.File;

/**
 * Cache of MV making: the files written under Const.ctmMvDir while an MV is put together.
 */
public final class MvCacheManager {
    private static MvCacheManager instance;

    private MvCacheManager() {
    }

    public static synchronized MvCacheManager getInstance() {
        if (instance == null) {
            instance = new MvCacheManager();
        }
        return instance;
    }

    /**
     * Deletes the cached files; the directory itself stays.
     */
    public final void clear() {
        File[] files = new File(Const.ctmMvDir).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            delete(file);
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
