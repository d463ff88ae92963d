package unnamed;

import com.torbevo.kalaok.utils.Const;

import java.io.File;

/**
 * Working files of MV making, kept under Const.ctmMvDir.
 */
public final class MvResourceManager {
    private static MvResourceManager instance;

    private MvResourceManager() {
    }

    public static synchronized MvResourceManager getInstance() {
        if (instance == null) {
            instance = new MvResourceManager();
        }
        return instance;
    }

    /**
     * Makes sure the working directory exists before pictures are written to it.
     */
    public final void prepare() {
        File dir = new File(Const.ctmMvDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
